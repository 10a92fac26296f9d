/*
 * Shows the terms page through webPageScreen, titled with the Terms string resource, with the page
 * content chosen by the app type.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Utils.Development

// The terms and conditions page of the app type.
@Composable
fun TermsandCondition(navController: NavHostController, mainActivity: MainActivity) {
    // APPTYPE 1 takes getBibleTermsCondition; any other value takes getGuranTermsCondition.
    webPageScreen(
        mainActivity, navController, mainActivity.resources.getString(R.string.Terms),
        if (utils.APPTYPE == 1) Development().getBibleTermsCondition() else Development().getGuranTermsCondition()
    )
}
