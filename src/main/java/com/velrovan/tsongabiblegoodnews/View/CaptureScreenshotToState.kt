/*
 * Captures the controller's content as a bitmap and stores it, or null if capture fails, in
 * bitmapState and bitmaptest, then sets customShare.targetState to true even when the result is
 * null.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.kpstv.compose.kapture.ScreenshotController

internal suspend fun captureScreenshotToState(
    controller: ScreenshotController,
    bitmapState: MutableState<Bitmap?>
) {
    val screenshotResult =
        controller.captureToBitmap()
    val sr = screenshotResult.getOrNull()
    bitmapState.value = sr
    bitmaptest = bitmapState.value
    customShare.targetState = true
}
