/*
 * Displays the user-defined song list after storing its route in the same two shared utils fields
 * that the show-more and song search routes set.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.userdefineSongList
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * Destination body for the user-defined song list.
 */
class UserdefineSongListRoute(
    val mainActivity: MainActivity,
    val navController: NavHostController
) :
    @Composable (NavBackStackEntry) -> Unit {

    @Composable override fun invoke(it: NavBackStackEntry) {
        // Whichever of those three destinations composed most recently leaves its route in both
        // fields; here that is the userdefineSongList route.
        utils.routevalue_compare = Screen.userdefineSongList.route
        utils.songList_Screen = Screen.userdefineSongList.route
        userdefineSongList(mainActivity, navController)
    }
}
