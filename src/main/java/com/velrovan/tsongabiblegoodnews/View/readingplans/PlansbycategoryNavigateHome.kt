/*
 * Returns the screen to the reading plans home route.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.navigation.Screen

/**
 * Acts as a reusable Function0 so it can be handed to any click callback.
 */
internal class PlansbycategoryNavigateHome(private val navController: NavHostController) :
    Function0<Unit> {
    override fun invoke() {
        navController.navigate(Screen.readingplanshome.route)
    }
}
