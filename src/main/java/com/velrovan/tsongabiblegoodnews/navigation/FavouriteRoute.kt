/*
 * Renders the favourites screen for a back-stack entry. It first records this route and a
 * back-condition tag in utils, then passes the "position" argument through.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.image.favouriteScreen
import com.velrovan.tsongabiblegoodnews.view.utils

internal class FavouriteRoute(private val navController: NavHostController, private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.favouriter.route)
        utils.setScreenBackCondition("FavScreen")
        // If the bundle or the "position" key is missing, the screen receives the text "null",
        // because toString is applied to the nullable result.
        favouriteScreen(navController,mainActivity,it.arguments?.getString("position").toString())

    }
}
