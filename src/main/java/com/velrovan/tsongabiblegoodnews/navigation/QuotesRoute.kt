/*
 * Shows the quotes screen after storing the quotes route and the "QuotesScreen" back tag in utils;
 * the entry's arguments are ignored.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.image.quotes
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * Holds the activity and controller only to forward them, in that order, to quotes.
 */
internal class QuotesRoute(private val mainActivity: MainActivity, private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.quotes.route)
        utils.setScreenBackCondition("QuotesScreen")
        quotes(mainActivity, navController)

    }
}
