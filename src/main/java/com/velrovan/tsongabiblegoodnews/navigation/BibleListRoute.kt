/*
 * Wraps the Bible list screen as a composable navigation destination body, handing over the stored
 * activity and navigation controller.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.bibleListScreen

class BibleListRoute(val mainActivity: MainActivity, val navController: NavHostController)
    : @Composable (NavBackStackEntry) -> Unit {
    /**
     * The back stack entry goes unused, so no route arguments are read here.
     */
    @Composable override fun invoke(it: NavBackStackEntry) {
        bibleListScreen(mainActivity,navController)
    }
}
