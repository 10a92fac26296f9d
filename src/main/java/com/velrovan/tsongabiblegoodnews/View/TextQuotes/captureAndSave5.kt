/*
 * Captures through the given ScreenshotState, then passes the bitmap held in the shared
 * utils.screenShortbitmap to saveMediaToStorage1 with the activity and the toast state. The bitmap
 * is read only after capture returns.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.ScreenshotState
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.verseeditor.saveMediaToStorage1
import kotlin.jvm.internal.Ref

internal suspend fun captureAndSave5(
    screenshotState: ScreenshotState,
    activity: MainActivity,
    toast: Ref.ObjectRef<MutableState<Boolean>>
) {
    screenshotState.capture()

    // If that shared bitmap is null, nothing is saved and the toast state is not handed on.
    utils.screenShortbitmap?.let { bitmap ->
        saveMediaToStorage1(bitmap, activity, toast.element)
    }
}
