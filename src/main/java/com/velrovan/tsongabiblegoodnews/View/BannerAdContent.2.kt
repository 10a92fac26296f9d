/*
 * Composable callable that shows ads_Controller's popup banner ad, keyed "BannerMutipleAds", for
 * the given activity.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import com.velrovan.tsongabiblegoodnews.MainActivity

class BannerAdContent(private val mainActivity: MainActivity) {

    @Composable
    operator fun invoke() {
        ads_Controller().BannerAdView_popup(mainActivity, "BannerMutipleAds")
    }
}
