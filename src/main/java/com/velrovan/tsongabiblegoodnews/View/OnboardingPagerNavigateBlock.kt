/*
 * Builds the NavOptions used when navigating away from the onboarding pager. It pops everything
 * above the graph's start destination and saves that state. It also sets single-top launching and
 * restores previously saved state for the destination.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal class OnboardingPagerNavigateBlock(private val navController: NavHostController) :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(
            navController.graph.findStartDestination().id
        ) {
            saveState = true
        }
        options.launchSingleTop = true
        options.restoreState = true
    }
}
