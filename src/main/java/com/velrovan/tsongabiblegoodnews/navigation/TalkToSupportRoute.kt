/*
 * Turns the talk to support screen into a navigation destination: the object acts as a composable
 * taking a back stack entry and draws that screen.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.talktosupport

class TalkToSupportRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // The entry is ignored, so the screen gets only the activity and controller given at
        // construction.
        talktosupport(mainActivity, navController)
    }
}
