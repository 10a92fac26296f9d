/*
 * Renders ads_Controller().BannerAdView_popup for the activity with the "BannerMutipleAds" tag,
 * packaged as a composable lambda for content slots.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import com.velrovan.tsongabiblegoodnews.MainActivity

class BannerAdContent(val mainActivity: MainActivity):@Composable () -> Unit {
    @Composable
    override fun invoke() {
        ads_Controller().BannerAdView_popup(
            mainActivity,
            "BannerMutipleAds"
        )
    }

}
