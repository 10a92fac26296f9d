package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velrovan.tsongabiblegoodnews.MainActivity

// The native ad between the verses of the reading screen. Audience Network ads (adsType "2") show
// through its medium-rectangle unit with the native ad id; adsType "1" shows none, as for the
// banners, and a subscription shows none.
class nativeAdsView {
    @Composable
    fun nativeadscreen(mainActivity: MainActivity, color: Color) {
        val nativeId = utils.sharedHelper.getString(mainActivity, utils.nativeadid)
        if (checkForInternet(mainActivity) &&
            utils.sharedHelper.getString(mainActivity, utils.adsType) == "2" &&
            !utils.sharedHelper.getBoolean(mainActivity, utils.subscriptionEnable) &&
            !nativeId.isNullOrEmpty()
        ) {
            ads_Controller().bannersReactangle(mainActivity, nativeId, "NativeAds")
        }
    }
}
