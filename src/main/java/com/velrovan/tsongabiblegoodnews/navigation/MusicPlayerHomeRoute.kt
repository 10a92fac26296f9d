/*
 * Navigation destination for the music player home screen: before drawing, it stores this route in
 * two shared values held by utils.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.musicPlayerHome
import com.velrovan.tsongabiblegoodnews.view.utils

class MusicPlayerHomeRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // Both values are set on each composition, before musicPlayerHome runs, so they name this
        // route whenever the screen is drawn.
        utils.setScreenBackCondition(Screen.MusicPlayerHome.route)
        utils.setRoutevalue_compare(Screen.MusicPlayerHome.route)
        // Drawn after the writes, so it sees this route already recorded.
        musicPlayerHome(mainActivity, navController)
    }
}
