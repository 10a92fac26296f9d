package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Utils.Development

// The support page, or the FAQ page when the menu put the FAQ label in screenName.
@Composable
fun talktosupport(mainActivity: MainActivity, navController: NavHostController) {
    webPageScreen(
        mainActivity, navController, screenName,
        if (screenName == mainActivity.resources.getString(R.string.label_faqs)) Development().getFAQUrl()
        else Development().getTalktoSupport()
    )
}
