/*
 * Renders the favourite-video playback destination: it passes the favvideo route and the key
 * "videofavScreen" to utils, reads arguments from the back-stack entry, then draws
 * favvideoplaydemo with only the activity and controller.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.video.favvideoplaydemo

@Composable
fun FavVideoPlayScreen(mainActivity: MainActivity, navController: NavHostController, backStackEntry: NavBackStackEntry) {
    utils.setReadingplanScreenHandler(Screen.favvideo.route)
    utils.setScreenBackCondition("videofavScreen")
    // Throws here, before favvideoplaydemo is reached, if the entry has no arguments bundle; a
    // missing key gives "null".
    var video_url = backStackEntry.arguments!!.getString("videoimage").toString()
    var videoid = backStackEntry.arguments!!.getString("id").toString()
    favvideoplaydemo(mainActivity, navController)
}
