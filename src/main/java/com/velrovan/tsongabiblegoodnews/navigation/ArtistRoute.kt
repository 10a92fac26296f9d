/*
 * Navigation destination for the artist screen: before drawing, it writes this route into two
 * shared values held by utils, which the screen and later code can read.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.artistScreen
import com.velrovan.tsongabiblegoodnews.view.utils

class ArtistRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // Both writes run on every composition, before artistScreen is called, so the shared
        // values name the artist route whenever the screen draws.
        utils.setRoutevalue_compare(Screen.artistScreen.route)
        utils.setSongList_Screen(Screen.artistScreen.route)
        // Drawn only after both writes, so it sees the artist route already stored.
        artistScreen(mainActivity, navController)
    }
}
