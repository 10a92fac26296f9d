package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.kpstv.compose.kapture.rememberScreenshotController
import com.velrovan.tsongabiblegoodnews.view.ScreenshotState

// A ScreenshotState kept across recompositions; show what it captures with
// ScreenshotComposable(state.controller).
@Composable
fun rememberScreenshotStates(): ScreenshotState {
    val controller = rememberScreenshotController()
    return remember(controller) { ScreenshotState(controller) }
}
