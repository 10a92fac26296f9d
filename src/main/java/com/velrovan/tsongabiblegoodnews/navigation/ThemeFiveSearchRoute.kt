/*
 * Shows theme_Five_search as a navigation destination, first storing the search route and a
 * SearchScreen tag in utils.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.theme_Five_search
import com.velrovan.tsongabiblegoodnews.view.utils

class ThemeFiveSearchRoute(val mainActivity: MainActivity, val navController: NavHostController) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable override fun invoke(it: NavBackStackEntry) {
        // HomeRoute later reads readingplanScreenHandler, so this write feeds its decision on
        // whether to reset screenBackHandler.
        utils.readingplanScreenHandler = Screen.search.route
        utils.screenBackCondition = "SearchScreen"
        theme_Five_search(mainActivity, navController)
    }
}
