/*
 * Composable that draws nothing itself: each time it runs it creates a new ads_Controller and
 * calls its BannerAdView_popup with the activity and the fixed key "BannerMutipleAds".
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.runtime.Composable
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.ads_Controller

@Composable
fun AlertdialogueBannerAd(mainActivity: MainActivity) {
    ads_Controller().BannerAdView_popup(
        mainActivity, "BannerMutipleAds"
    )

}
