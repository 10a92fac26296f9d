/*
 * Records the reading plan description route in shared utils fields, then composes the description
 * screen with the activity and navigation controller this object was built with.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.readingplans.readingplandesc
import com.velrovan.tsongabiblegoodnews.view.utils

class SetUpNavigationDestination37(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // Unlike the reading plans home, this destination does not write versereadscreenvalue or
        // screenHandling_variableForReadingPlans, so they keep whatever the previous destination
        // stored; it sets screenBackCondition instead.
        utils.readingplanScreenHandler = Screen.readingplansdesc.route
        utils.screenBackCondition  = Screen.readingplansdesc.route
        utils.readingplan_search_screen_backHandler = Screen.readingplansdesc.route   //Variable for Reading Plan Search Screens
        readingplandesc(mainActivity = mainActivity, navController = navController)

    }
}
