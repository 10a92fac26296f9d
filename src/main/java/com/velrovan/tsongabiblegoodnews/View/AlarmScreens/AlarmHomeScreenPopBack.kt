/*
 * Pops the navigation back stack when invoked, ignoring the returned success flag.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.navigation.NavHostController

internal class AlarmHomeScreenPopBack(private val navController: NavHostController) : Function0<Unit> {

    override fun invoke() {
        navController.popBackStack()
    }
}
