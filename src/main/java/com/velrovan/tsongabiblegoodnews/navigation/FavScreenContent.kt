/*
 * Renders the favourites destination by passing its route and the key "FavScreen" to utils, then
 * drawing favouritequotes with the "index" argument read from the back-stack entry.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.image.favouritequotes
import com.velrovan.tsongabiblegoodnews.view.utils

//for favourite screen
@Composable
fun FavScreenContent(navController: NavHostController, mainActivity: MainActivity,backStackEntry: NavBackStackEntry) {
    utils.setReadingplanScreenHandler(Screen.fav.route)
    utils.setScreenBackCondition("FavScreen")
    // The !! throws if the entry has no arguments bundle, while a missing "index" key becomes the
    // text "null".
    var pagefav= backStackEntry.arguments!!.getString("index").toString()
    favouritequotes(navController,mainActivity ,pagefav)
}
