/*
 * Renders the daily verse screen as a navigation destination, first writing its route and a
 * back-condition tag into shared utils state.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.daily_verse
import com.velrovan.tsongabiblegoodnews.view.utils

class DailyVerseRoute(val mainActivity: MainActivity, val navController: NavHostController)
    : @Composable (NavBackStackEntry) -> Unit {
    @Composable override fun invoke(it: NavBackStackEntry) {
        // These writes come before daily_verse runs, so both values already hold this screen's
        // settings while it draws; they repeat on every recomposition.
        utils.readingplanScreenHandler = Screen.daily_verse.route
        utils.screenBackCondition = "DailyVersScreen"
        daily_verse(mainActivity, navController)
    }
}
