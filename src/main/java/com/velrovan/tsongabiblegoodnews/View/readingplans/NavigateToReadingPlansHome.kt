/*
 * A no-argument function object that navigates the held NavHostController to the reading plans
 * home route, so it can be passed directly as a click handler.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.navigation.Screen

internal class NavigateToReadingPlansHome(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.readingplanshome.route)
    }
}
