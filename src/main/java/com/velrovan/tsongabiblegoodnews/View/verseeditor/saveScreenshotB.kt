/*
 * Captures the screenshot state and reads the bitmap held in utils.screenShortbitmap. If there is
 * one, it passes it to saveMediaToStorage1. Then it sets snacViewer and calls
 * intersitialForVerseEditorSaveImage.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.ScreenshotState
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.intersitialForVerseEditorSaveImage

suspend fun saveScreenshotB(
    screenshotState: ScreenshotState,
    mainActivity: MainActivity,
    alertpopup: MutableState<Boolean>
) {



    screenshotState.capture()
    val bitmap = utils.screenShortbitmap
    // A null bitmap skips only the save, and the two steps below still run.
    if (bitmap != null) {
        saveMediaToStorage1(bitmap, mainActivity,alertpopup)

    }
    snacViewer = true

    intersitialForVerseEditorSaveImage(mainActivity)
}
