package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.readingplans.readingplanshome
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlin.jvm.functions.Function3


/**
 * Destination content for the reading plans home. It is shaped as a function of the back stack
 * entry, the composer and an Int.
 */
class SetUpNavigationDestination36(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        int: Int,
    ) {
        // This runs on every invocation and before the screen is composed, so all four fields
        // already hold this route.
        utils.readingplanScreenHandler = Screen.readingplanshome.route
        utils.versereadscreenvalue  =  Screen.readingplanshome.route
        utils.screenHandling_variableForReadingPlans = Screen.readingplanshome.route
        utils.readingplan_search_screen_backHandler = Screen.readingplanshome.route   //Variable for Reading Plan Search Screens
        readingplanshome(mainActivity = mainActivity, navController = navController)
    }
}
