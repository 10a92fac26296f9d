package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.View.songsearchScreen
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * Destination body for song search; the Composer and change flags are passed explicitly.
 */
class SongSearchRoute(val mainActivity: MainActivity, val navController: NavHostController) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(it: NavBackStackEntry, composer: Composer, changed: Int) {
        // Both globals point at this route before the search screen draws.
        utils.routevalue_compare = Screen.songsearchScreen.route
        utils.songList_Screen = Screen.songsearchScreen.route
        songsearchScreen(mainActivity, navController)
    }
}
