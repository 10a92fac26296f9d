/*
 * Composes the reading plan search screen after storing its route in three utils fields.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.readingplans.readingplansearchScreen
import com.velrovan.tsongabiblegoodnews.view.utils

class SetUpNavigationDestination40(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // readingplan_search_screen_backHandler is not written here, so while the search screen is
        // shown it keeps the route of the last reading plan screen that set it, such as the plans
        // home or the description.
        utils.readingplanScreenHandler = Screen.readingplansearchScreen.route
        utils.versereadscreenvalue  =  Screen.readingplansearchScreen.route
        utils.screenHandling_variableForReadingPlans = Screen.readingplansearchScreen.route
        readingplansearchScreen(mainActivity = mainActivity, navController = navController)
    }
}
