/*
 * Wraps the verse comparison screen as a navigation destination body, handing over the activity
 * and controller and leaving shared utils state untouched.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.versecompare.versecompare

class VerseCompareRoute(val mainActivity: MainActivity, val navController: NavHostController)
                                        : @Composable (NavBackStackEntry) -> Unit {
    /**
     * No route arguments are read from the back stack entry.
     */
    @Composable override fun invoke(it: NavBackStackEntry) {
        versecompare(mainActivity,navController)
    }
}
