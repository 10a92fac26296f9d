/*
 * Opens the miracle prayers home screen after storing its route and the "miracleprayerhome" back
 * tag in utils; no back-stack arguments are read.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.MiraclePrayers
import com.velrovan.tsongabiblegoodnews.view.utils

internal class MiraclePrayersRoute(private val mainActivity: MainActivity, private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.miracelHome.route)
        utils.setScreenBackCondition("miracleprayerhome")
        // The two utils calls above run again each time this composable body runs, before the
        // screen is drawn.
        MiraclePrayers(mainActivity, navController)

    }
}
