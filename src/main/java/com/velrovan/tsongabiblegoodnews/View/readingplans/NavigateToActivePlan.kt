/*
 * A callable object that navigates the held controller to the active plan route each time it is
 * invoked.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.navigation.Screen

class NavigateToActivePlan(private val navController: NavHostController): () -> Unit{
    override fun invoke() {
        navController.navigate(Screen.activePlanScreen.route)
    }
}
