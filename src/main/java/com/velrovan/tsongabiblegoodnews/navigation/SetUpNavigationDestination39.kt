/*
 * Composes the plans by category screen, first writing its route into the same four utils fields
 * that the reading plans home sets.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.readingplans.plansbycategory
import com.velrovan.tsongabiblegoodnews.view.utils

class SetUpNavigationDestination39(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // Each destination that runs later overwrites these fields, so they describe only the
        // screen composed most recently and keep no history of earlier screens.
        utils.readingplanScreenHandler = Screen.plansbycategory.route
        utils.versereadscreenvalue  =  Screen.plansbycategory.route
        utils.screenHandling_variableForReadingPlans = Screen.plansbycategory.route
        utils.readingplan_search_screen_backHandler = Screen.plansbycategory.route   //Variable for Reading Plan Search Screens
        plansbycategory(mainActivity = mainActivity, navController = navController)
    }
}
