/*
 * Renders the wallpaper download destination: it passes its route and the key
 * "wallpapersdownloadScreen" to utils, then draws wallpaperdownload with the "index" and "value"
 * arguments. Unlike the other screens, the index comes first in that call.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.wallpaper.wallpaperdownload

//For wallpaper download screen
@Composable
fun WallpaperDownloadScreenContent(
    mainActivity: MainActivity,
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    utils.setReadingplanScreenHandler(Screen.wallpapersdownload.route)
    utils.setScreenBackCondition("wallpapersdownloadScreen")
    // The safe calls never throw; a missing bundle or key turns into the text "null" for both
    // values.
    var index = backStackEntry.arguments?.getString("index").toString()
    var category_val = backStackEntry.arguments?.getString("value").toString()
    wallpaperdownload(index, mainActivity, navController, category_val)
}
