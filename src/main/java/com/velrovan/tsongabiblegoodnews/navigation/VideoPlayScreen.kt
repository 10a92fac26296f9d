/*
 * Renders the video player destination: it passes the videoplay route and the key "videoplay" to
 * utils, then reads the entry's arguments and hands the index and category name to videoplaydemo.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.video.videoplaydemo

@Composable
fun VideoPlayScreen(mainActivity: MainActivity, navController: NavHostController, backStackEntry: NavBackStackEntry) {
    utils.setReadingplanScreenHandler(Screen.videoplay.route)
    utils.setScreenBackCondition("videoplay")
    // These reads keep the values nullable, so a missing key reaches videoplaydemo as null rather
    // than the text "null"; the !! still throws if the bundle itself is absent.
    var index = backStackEntry.arguments!!.getString("index")
    var videoid = backStackEntry.arguments!!.getString("video_id")
    var cetagoryname = backStackEntry.arguments!!.getString("category_name1")
    videoplaydemo(mainActivity, navController, index, cetagoryname)
}
