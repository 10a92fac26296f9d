/*
 * Composes the active plan screen after writing its route to all four reading plan fields in
 * utils, the same set that the plans home, the overall list and the category screen write.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.readingplans.activePlanScreen
import com.velrovan.tsongabiblegoodnews.view.utils

class SetUpNavigationDestination42(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // If the verse display destination is composed next, versereadscreenvalue still holds this
        // route, because that destination does not overwrite it.
        utils.readingplanScreenHandler = Screen.activePlanScreen.route
        utils.versereadscreenvalue  =  Screen.activePlanScreen.route
        utils.screenHandling_variableForReadingPlans = Screen.activePlanScreen.route
        utils.readingplan_search_screen_backHandler = Screen.activePlanScreen.route   //Variable for Reading Plan Search Screens
        activePlanScreen(mainActivity = mainActivity, navController = navController)
    }
}
