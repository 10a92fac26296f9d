/*
 * Navigation destination for the queue screen: it records this route in a shared utils value and
 * then draws the screen.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.queueScreen
import com.velrovan.tsongabiblegoodnews.view.utils

class QueueRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // Runs on every composition, before queueScreen, so the shared value holds the queue route
        // whenever the queue is drawn.
        utils.setRoutevalue_compare(Screen.queueScreen.route)
        // Called second, so the queue route is already stored when it runs.
        queueScreen(mainActivity, navController)
    }
}
