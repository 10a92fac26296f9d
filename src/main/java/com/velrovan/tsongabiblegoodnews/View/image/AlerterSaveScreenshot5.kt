/*
 * Calls capture on the given ScreenshotState, then reads the shared utils.screenShortbitmap. If
 * that holds a bitmap, it is passed with the activity and the toast flag to saveMediaToStorage1.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.ScreenshotState
import com.velrovan.tsongabiblegoodnews.view.verseeditor.saveMediaToStorage1
import com.velrovan.tsongabiblegoodnews.view.utils

private suspend fun alerterSaveScreenshot5(
    screenshotState: ScreenshotState,
    mainActivity: MainActivity,
    toast: MutableState<Boolean>
) {
    screenshotState.capture()
    val screenShortbitmap = utils.screenShortbitmap
    // With no stored bitmap, nothing is saved and the toast flag is left as it was.
    if (screenShortbitmap != null) {
        saveMediaToStorage1(
            screenShortbitmap,
            mainActivity,
            toast
        )
    }
}
