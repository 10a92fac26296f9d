/*
 * Composes the overall reading plans list after pointing four shared utils fields at its route.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.readingplans.overAllreadingPlans
import com.velrovan.tsongabiblegoodnews.view.utils

class SetUpNavigationDestination38(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    /**
     * invoke runs again whenever this destination recomposes, so the writes repeat each time, and
     * because they come before overAllreadingPlans is called, the route is already stored when
     * that screen composes.
     */
    @Composable override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        utils.screenHandling_variableForReadingPlans = Screen.overAllreadingPlans.route
        utils.readingplanScreenHandler = Screen.overAllreadingPlans.route
        utils.versereadscreenvalue = Screen.overAllreadingPlans.route
        utils.readingplan_search_screen_backHandler = Screen.overAllreadingPlans.route   //Variable for Reading Plan Search Screens
        overAllreadingPlans(mainActivity = mainActivity, navController = navController)
    }
}
