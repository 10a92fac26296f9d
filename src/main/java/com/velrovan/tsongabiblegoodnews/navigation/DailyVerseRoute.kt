package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.daily_verse
import com.velrovan.tsongabiblegoodnews.view.utils

class DailyVerseRoute(val mainActivity: MainActivity, val navController: NavHostController)
    : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(it: NavBackStackEntry, composer: Composer, changed: Int) {
        // Replaces any reading-plan description marker, so the next HomeRoute run resets its back
        // handler to Home.
        utils.readingplanScreenHandler = Screen.daily_verse.route
        utils.screenBackCondition = "DailyVersScreen"
        daily_verse(mainActivity, navController)
    }
}
