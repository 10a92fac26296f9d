/*
 * Function object that pops the current destination off the navigation back stack.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.navigation.NavHostController

class PopBackStackAction(private val navigationobject: NavHostController) : () -> Unit{
    override fun invoke() {
        navigationobject.popBackStack()
    }
}
