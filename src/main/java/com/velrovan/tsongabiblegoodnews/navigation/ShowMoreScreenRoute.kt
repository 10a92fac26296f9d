package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.showMoreScreen
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * Destination body whose Composer and change flags arrive as explicit arguments.
 */
class ShowMoreScreenRoute(val mainActivity: MainActivity, val navController: NavHostController) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(it: NavBackStackEntry, composer: Composer, changed: Int) {
        // Both globals are set on every run, before the screen is drawn.
        utils.routevalue_compare = Screen.showMoreScreen.route
        utils.songList_Screen = Screen.showMoreScreen.route
        showMoreScreen(mainActivity, navController)
    }
}
