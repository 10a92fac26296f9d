/*
 * Composes the theme six home screen after setting two back-navigation fields in utils.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.themesixhomeScreen
import com.velrovan.tsongabiblegoodnews.view.utils

class SetUpNavigationDestination44(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // screenBackCondition takes the route from Screen while screenBackHandler takes a fixed
        // string, so renaming the Screen route changes only the first; none of the reading plan
        // fields are touched here.
        utils.screenBackCondition  = Screen.themesixhomeScreen.route
        utils.screenBackHandler  = "themeSixHomeScreen"
        themesixhomeScreen(
            mainActivity = mainActivity,
            navController = navController
        )
    }
}
