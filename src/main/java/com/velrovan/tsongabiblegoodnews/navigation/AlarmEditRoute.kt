/*
 * Turns the alarm edit screen into a navigation destination: the object can stand wherever a
 * composable taking a back stack entry is expected, and it draws that screen.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarmEditScreen

class AlarmEditRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // The back stack entry goes unused, so the screen gets only the activity and controller
        // given at construction.
        alarmEditScreen(mainActivity, navController)
    }
}
