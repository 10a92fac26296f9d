/*
 * Renders the detailed miracle prayer destination: it passes the description route and the key
 * "miracleprayerdescription" to utils, then draws MiraclePrayersDetailed with the "index"
 * argument.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.MiraclePrayersDetailed
import com.velrovan.tsongabiblegoodnews.view.utils

@Composable
fun MiraclePrayerDescriptionScreen(mainActivity: MainActivity,navController: NavHostController, backStackEntry: NavBackStackEntry) {
    utils.setReadingplanScreenHandler(Screen.description.route)
    utils.setScreenBackCondition("miracleprayerdescription")
    // The safe call never throws: with no bundle or no "index" key, toString turns the null into
    // the text "null".
    var index= backStackEntry.arguments?.getString("index").toString()
    MiraclePrayersDetailed(mainActivity,navController,index)
}
