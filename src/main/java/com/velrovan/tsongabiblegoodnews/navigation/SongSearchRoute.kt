/*
 * Displays the song search screen as a destination body, storing its route in shared utils fields
 * before the screen is drawn.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.View.songsearchScreen
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * Destination body for song search.
 */
class SongSearchRoute(val mainActivity: MainActivity, val navController: NavHostController) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable override fun invoke(it: NavBackStackEntry) {
        // Setting both fields before the call means they already hold the song search route while
        // songsearchScreen runs.
        utils.routevalue_compare = Screen.songsearchScreen.route
        utils.songList_Screen = Screen.songsearchScreen.route
        songsearchScreen(mainActivity, navController)
    }
}
