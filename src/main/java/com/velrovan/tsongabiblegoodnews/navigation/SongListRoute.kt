/*
 * Navigation destination for the song list screen: before drawing, it writes this route into two
 * shared values held by utils, as the artist destination does with its own route.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.songListScreen
import com.velrovan.tsongabiblegoodnews.view.utils

class SongListRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // Both writes run on each composition, before songListScreen is called, so the values name
        // the song list route whenever it draws.
        utils.setRoutevalue_compare(Screen.songListScreen.route)
        utils.setSongList_Screen(Screen.songListScreen.route)
        // Called after both writes, so the screen sees its route already stored.
        songListScreen(mainActivity, navController)
    }
}
