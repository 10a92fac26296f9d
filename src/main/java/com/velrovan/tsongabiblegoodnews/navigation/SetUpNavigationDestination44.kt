package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.themesixhomeScreen
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlin.jvm.functions.Function3

/**
 * Destination content for the theme six home screen.
 */
class SetUpNavigationDestination44(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        int: Int,
    ) {
        // screenBackCondition takes the Screen route, while screenBackHandler takes a literal
        // string, so renaming the route leaves screenBackHandler unchanged.
        utils.screenBackCondition  = Screen.themesixhomeScreen.route
        utils.screenBackHandler  = "themeSixHomeScreen"
        themesixhomeScreen(
            mainActivity = mainActivity,
            navController = navController
        )
    }
}
