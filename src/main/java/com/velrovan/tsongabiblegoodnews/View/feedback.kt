package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Utils.Development

/**
 * The feedback form page. pagefeedback names the place it was opened from ("bottomSheet" for the
 * menus); back returns there.
 */
@Composable
fun feedback(navController: NavHostController, mainActivity: MainActivity, pagefeedback: String) {
    webPageScreen(mainActivity, navController, mainActivity.resources.getString(R.string.feedback), Development().getFeedbackUrl())
}
