/*
 * Builds navigation options that pop back to the graph's start destination and save the state of
 * popped screens. It reuses an entry already on top instead of stacking a copy, and it restores
 * any previously saved state for the target.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class CalendarUi21Navigate(
    private val navController: NavHostController
) : (NavOptionsBuilder) -> Unit{
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {

        navOptionsBuilder.popUpTo(navController.graph.findStartDestination().id, CalendarUi21Popup)
        navOptionsBuilder.launchSingleTop = true
        navOptionsBuilder.restoreState = true

        return
    }
}
