/*
 * Renders the feedback destination: it passes its route and the key "FeedbackScreen" to utils,
 * then draws feedback with the "screenName" argument taken from the back-stack entry.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.feedback
import com.velrovan.tsongabiblegoodnews.view.utils

//for feedback screen
@Composable
fun FeedbackScreenContent(navController: NavHostController, mainActivity: MainActivity,backStackEntry: NavBackStackEntry) {
    utils.setReadingplanScreenHandler(Screen.feedback.route)
    utils.setScreenBackCondition("FeedbackScreen")
    // The !! throws when the entry has no arguments bundle; an absent "screenName" key reaches
    // feedback as the text "null".
    var pagefeedback = backStackEntry.arguments!!.getString("screenName").toString()
    feedback(navController, mainActivity, pagefeedback)
}
