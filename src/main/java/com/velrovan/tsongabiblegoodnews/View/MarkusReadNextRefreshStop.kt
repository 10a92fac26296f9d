package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.Utils.FacebookAds

// Medium-rectangle ad of the "marked as read" popup. Once it loads, FacebookAds sets
// markusReadRefreshStop to 1 and adchanger, so the ad takes the place of the popup image.
@Composable
fun markusReadNextRefreshStop(mainActivity: MainActivity) {
    if (checkForInternet(mainActivity) &&
        utils.sharedHelper.getString(mainActivity, utils.adsType) == "2" &&
        !utils.sharedHelper.getBoolean(mainActivity, utils.subscriptionEnable)
    ) {
        FacebookAds.FacebookBanner(mainActivity, true, "MEDIUM_RECTANGLE", "BannerMutipleAds", "")
    }
}
