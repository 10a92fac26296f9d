/*
 * Shows the reading plans home as a navigation destination after recording its route in shared
 * fields on utils. The object itself is the composable lambda that a navigation graph takes, so
 * invoke runs with the back stack entry whenever the destination is composed.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.readingplans.readingplanshome
import com.velrovan.tsongabiblegoodnews.view.utils


/**
 * Destination content for the reading plans home, a composable function of the back stack
 * entry.
 */
class SetUpNavigationDestination36(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // All four fields get the same route, so anything that later reads any of them sees this
        // screen as the last one entered.
        utils.readingplanScreenHandler = Screen.readingplanshome.route
        utils.versereadscreenvalue  =  Screen.readingplanshome.route
        utils.screenHandling_variableForReadingPlans = Screen.readingplanshome.route
        utils.readingplan_search_screen_backHandler = Screen.readingplanshome.route   //Variable for Reading Plan Search Screens
        readingplanshome(mainActivity = mainActivity, navController = navController)
    }
}
