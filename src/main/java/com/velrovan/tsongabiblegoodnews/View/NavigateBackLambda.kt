/*
 * Back-navigation callback tied to one NavHostController; each invoke pops the top entry.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.navigation.NavHostController

class NavigateBackLambda(private val controller: NavHostController) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
