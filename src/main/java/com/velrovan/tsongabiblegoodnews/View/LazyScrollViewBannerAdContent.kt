/*
 * Composable wrapper that hands the activity and a fixed key to
 * ads_Controller().BannerAdView_popup when invoked.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable

import com.velrovan.tsongabiblegoodnews.MainActivity

internal class LazyScrollViewBannerAdContent(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        ads_Controller().BannerAdView_popup(mainActivity, "BannerMutipleAds")
    }
}
