/*
 * Renders the user-defined playlist view as a composable destination body, passing the activity
 * and navigation controller through unchanged.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.userdefineplayListView

class UserdefinePlayListRoute(
    val mainActivity: MainActivity,
    val navController: NavHostController
) :
    @Composable (NavBackStackEntry) -> Unit {

    /**
     * Unlike the song list routes, this one writes no shared utils state and ignores the back
     * stack entry.
     */
    @Composable override fun invoke(it: NavBackStackEntry) {
        userdefineplayListView(mainActivity, navController)
    }
}
