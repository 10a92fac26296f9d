package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.versecompare.versecompare

/**
 * Draws verse comparison without touching the shared route globals; the back-stack entry is
 * ignored.
 */
class VerseCompareRoute(val mainActivity: MainActivity, val navController: NavHostController)
                                        : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(it: NavBackStackEntry, composer: Composer, changed: Int) {
        versecompare(mainActivity,navController)
    }
}
