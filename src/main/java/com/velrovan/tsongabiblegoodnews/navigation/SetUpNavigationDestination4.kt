/*
 * Composes the onboarding screen after recording the onboarding route and a back condition in
 * utils.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.onboarding
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * The constructor takes the navigation controller first and the activity second, the reverse of
 * the reading plan destinations, so a positional construction must follow this order.
 */
class SetUpNavigationDestination4(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        utils.readingplanScreenHandler = Screen.onboard.route
        // The back condition is a fixed string rather than a route from Screen, so a change to
        // Screen routes does not affect it.
        utils.screenBackCondition  = "SplashScreen"
        onboarding(
            navController = navController,
            mainActivity = mainActivity
        )
    }
}
