/*
 * Adapts a navigation controller into a no-argument callback that pops the back stack.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.navigation.NavHostController

class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
