package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.velrovan.tsongabiblegoodnews.navigation.Screen

internal class LazyScrollViewBlinkRunnable(private val textBlinker: MutableState<Color>) : Runnable {
    // Restores the text colour after the blink and clears the scroll target.
    override fun run() {
        // The restored colour depends on the reading-plan screen: black on its description route,
        // green everywhere else.
        textBlinker.value = if (utils.readingplanScreenHandler == Screen.readingplansdesc.route) {
            Color.Black
        } else {
            Color.Green
        }

        startIndex.value = -1
    }
}
