package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.readingplans.readingplandesc
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlin.jvm.functions.Function3

/**
 * Destination content for the reading plan description screen.
 */
class SetUpNavigationDestination37(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        int: Int,
    ) {
        // Only three fields are set here. versereadscreenvalue and
        // screenHandling_variableForReadingPlans keep whatever route the previous destination
        // stored.
        utils.readingplanScreenHandler = Screen.readingplansdesc.route
        utils.screenBackCondition  = Screen.readingplansdesc.route
        utils.readingplan_search_screen_backHandler = Screen.readingplansdesc.route   //Variable for Reading Plan Search Screens
        readingplandesc(mainActivity = mainActivity, navController = navController)

    }
}
