/*
 * Composes the completed plans screen after setting the four reading plan utils fields to its
 * route.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.readingplans.completedPlans
import com.velrovan.tsongabiblegoodnews.view.utils

class SetUpNavigationDestination43(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    /**
     * The writes happen before completedPlans is called, and each recomposition of this
     * destination repeats them, overwriting anything another screen stored in these fields in the
     * meantime.
     */
    @Composable override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        utils.readingplanScreenHandler = Screen.completedPlans.route
        utils.versereadscreenvalue  =  Screen.completedPlans.route
        utils.screenHandling_variableForReadingPlans = Screen.completedPlans.route
        utils.readingplan_search_screen_backHandler = Screen.completedPlans.route   //Variable for Reading Plan Search Screens
        completedPlans(mainActivity = mainActivity, navController = navController)
    }
}
