/*
 * Pops the navigation back stack when invoked, discarding whether anything was popped.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.navigation.NavHostController

internal class ShowAnimationBoxPopBack(private val navController: NavHostController) : Function0<Unit> {

    override fun invoke() {
        navController.popBackStack()
    }
}
