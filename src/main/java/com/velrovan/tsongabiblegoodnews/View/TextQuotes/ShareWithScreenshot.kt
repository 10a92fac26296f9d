/*
 * Shares the current quote together with a screenshot. It suspends on screenshotState.capture,
 * then sets the same quote text as ShareTextSetup, takes utils.screenShortbitmap as the image,
 * raises customShare and closes expand.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.view.ScreenshotState
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlin.jvm.internal.Ref

internal suspend fun shareWithScreenshot(screenshotState: ScreenshotState, expand: Ref.ObjectRef<MutableState<Boolean>>) {
    screenshotState.capture()
    contenttest = if (textresponseedit == null) {
        ""
    } else {
        textresponseedit!!.data[selectedIndex].quotes_name + " \n" +
                " -" + textresponseedit!!.data[selectedIndex].author + " " + " "
    }

    // Read only after capture() has returned, so it picks up whatever utils.screenShortbitmap
    // holds at that point.
    bitmaptest = utils.screenShortbitmap
    customShare.targetState = true
    expand.element.value = false
}
