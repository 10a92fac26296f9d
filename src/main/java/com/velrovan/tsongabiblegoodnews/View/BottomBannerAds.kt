package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.velrovan.tsongabiblegoodnews.MainActivity

// Banner under the last verse of the chapter, shown once the list has been scrolled to its end.
@Composable
fun bottomBannerAds(mainActivity: MainActivity, pagerState: LazyListState, versecount: Int) {
    val lastVisible = pagerState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
    if (lastVisible >= versecount) {
        ads_Controller().CollapsibleBannerAdView_MiraclePrayer_Main(mainActivity, "BannerMutipleAds")
    }
}
