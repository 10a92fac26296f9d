/*
 * Renders the wallpaper favourites destination: it passes the wallapaperfav route and the key
 * "wallapaperfavScreen" to utils, then draws wallpaperfavourite with the "index" argument from the
 * back-stack entry.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.wallpaper.wallpaperfavourite

//for wallpaper favourite screen
@Composable
fun WallpaperFavScreenContent(navController: NavHostController, mainActivity: MainActivity, backStackEntry: NavBackStackEntry) {
    utils.setReadingplanScreenHandler(Screen.wallapaperfav.route)
    utils.setScreenBackCondition("wallapaperfavScreen")
    // The !! throws if the entry has no arguments bundle; a missing "index" key becomes "null".
    var wallpageindex= backStackEntry.arguments!!.getString("index").toString()
    wallpaperfavourite(navController,mainActivity,wallpageindex)
}
