package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import com.velrovan.tsongabiblegoodnews.MainActivity

// Banner ad of the reading-plan popups: the same checks and banner as ads_Controller's entry points.
@Composable
fun BannerAdView(mainActivity: MainActivity, status: String) {
    ads_Controller().CollapsibleBannerAdView_MiraclePrayer_Main(mainActivity, status)
}
