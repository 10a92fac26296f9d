/*
 * Composable wrapper that renders readchapterbutton with the stored activity and navigation
 * controller, so callers can use it as a composable that takes no arguments.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.MainActivity

internal class VerseOfTheDayReadChapter(private val mainActivity: MainActivity,
                                         private val navController: NavController,) {
    @Composable
    operator fun invoke() {
        readchapterbutton(mainActivity, navController)
    }
}
