/*
 * Wraps a banner ad in an object that can be called like a function, tied to the given main
 * activity.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable

import com.velrovan.tsongabiblegoodnews.MainActivity

internal class PlanCompletedBannerAd(private val mainActivity: MainActivity) {

    /**
     * Can only be invoked from composable code, because invoke is marked composable.
     */
    @Composable
    operator fun invoke() {
        BannerAdView(mainActivity, "BannerMutipleAds")
    }
}
