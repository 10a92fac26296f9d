/*
 * Renders the video favourites destination under the videofav route, while passing the same key
 * "videofavScreen" that FavVideoPlayScreen uses, so both routes give utils one back condition. It
 * then draws favvideoplaydemo with the activity and controller.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.video.favvideoplaydemo

@Composable
fun VideoFavScreenContent(mainActivity: MainActivity, navController: NavHostController, backStackEntry: NavBackStackEntry) {
    utils.setReadingplanScreenHandler(Screen.videofav.route)
    utils.setScreenBackCondition("videofavScreen")
    // The !! throws when the entry has no arguments bundle, before the view is drawn.
    var video_url = backStackEntry.arguments!!.getString("videoimage").toString()
    var videoid = backStackEntry.arguments!!.getString("id").toString()
    favvideoplaydemo(mainActivity, navController)

}
