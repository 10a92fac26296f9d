/*
 * Composable wrapper that shows the banner ad popup for the activity under the fixed
 * "BannerMutipleAds" key.
 */
package com.velrovan.tsongabiblegoodnews

import androidx.compose.runtime.Composable

import com.velrovan.tsongabiblegoodnews.view.ads_Controller

class AlerttoastBanner(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        ads_Controller().BannerAdView_popup(mainActivity, "BannerMutipleAds")
    }
}
