package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.readingplans.overAllreadingPlans
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlin.jvm.functions.Function3

/**
 * Destination content for the overall reading plans list.
 */
class SetUpNavigationDestination38(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        int: Int,
    ) {
        // All four fields are set to this route before the screen is composed, replacing the
        // values left by the previous destination.
        utils.screenHandling_variableForReadingPlans = Screen.overAllreadingPlans.route
        utils.readingplanScreenHandler = Screen.overAllreadingPlans.route
        utils.versereadscreenvalue = Screen.overAllreadingPlans.route
        utils.readingplan_search_screen_backHandler = Screen.overAllreadingPlans.route   //Variable for Reading Plan Search Screens
        overAllreadingPlans(mainActivity = mainActivity, navController = navController)
    }
}
