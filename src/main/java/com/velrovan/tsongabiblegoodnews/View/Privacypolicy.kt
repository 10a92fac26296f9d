/*
 * Shows the privacy policy page in webPageScreen, with a title from resources and a URL chosen by
 * app type.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Utils.Development

// The privacy policy page of the app type.
@Composable
fun Privacypolicy(navController: NavHostController, mainActivity: MainActivity) {
    // APPTYPE 1 takes the Bible policy; any other value takes getGuranPrivacyPolicy.
    webPageScreen(
        mainActivity, navController, mainActivity.resources.getString(R.string.label_privacy_policy),
        if (utils.APPTYPE == 1) Development().getBiblePrivacyPolicy() else Development().getGuranPrivacyPolicy()
    )
}
