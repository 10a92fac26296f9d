/*
 * Composes the verse display for a reading plan, storing its route in two utils fields first.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.readingplans.versedisplay
import com.velrovan.tsongabiblegoodnews.view.utils

class SetUpNavigationDestination41(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // versereadscreenvalue and screenHandling_variableForReadingPlans are left as they were,
        // so they still hold the route of whichever reading plan screen set them before this one,
        // for example the active plan screen.
        utils.readingplanScreenHandler = Screen.versedisplay.route
        utils.readingplan_search_screen_backHandler = Screen.versedisplay.route   //Variable for Reading Plan Search Screens
        versedisplay(mainActivity = mainActivity, navController = navController)
    }
}
