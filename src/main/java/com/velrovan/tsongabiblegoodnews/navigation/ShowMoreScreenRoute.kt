/*
 * Shows the show-more song list, first recording its route in two shared utils fields that other
 * song-list code can compare against.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.showMoreScreen
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * Destination body for the show-more song list.
 */
class ShowMoreScreenRoute(val mainActivity: MainActivity, val navController: NavHostController) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable override fun invoke(it: NavBackStackEntry) {
        // Both fields get the same route, and the song search and user-defined song list
        // destinations fill the same pair with their own routes.
        utils.routevalue_compare = Screen.showMoreScreen.route
        utils.songList_Screen = Screen.showMoreScreen.route
        showMoreScreen(mainActivity, navController)
    }
}
