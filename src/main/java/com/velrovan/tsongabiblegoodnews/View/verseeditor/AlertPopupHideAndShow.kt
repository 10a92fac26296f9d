/*
 * Hides the popup, captures the screen, hands the bitmap to the shared share state, and then
 * restores the popup. The instance is itself a () -> Unit, so it can be passed directly as a click
 * handler, and invoke delegates to hideAndShow. Two separate main-looper timers drive it: the
 * capture runs at 500 ms and the restore at 4000 ms. Because the timers are independent, the
 * restore runs even when the capture yields no bitmap.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.view.ScreenshotState
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AlertPopupHideAndShow(
    private val hide: MutableState<Boolean>,
    private val hider: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val screenshotState: ScreenshotState,
) : () -> Unit {

    override fun invoke() {
        hideAndShow()
    }

    fun hideAndShow() {
        hide.value = false
        hider.value = true
        Handler(Looper.getMainLooper()).postDelayed({
            coroutineScope.launch {
                screenshotState.capture()
                // Retrieve the captured bitmap
                val screenShortbitmap = utils.screenShortbitmap
                screenShortbitmap?.let {
                    // Clears the text and sets the bitmap before raising customShare, which is the
                    // reverse of what AlertPopupTextShare does.
                    contenttest = ""
                    bitmaptest = screenShortbitmap
                    customShare.targetState = true
                }
            }
        }, 500L)

        // Restore the popup after 4000 milliseconds
        Handler(Looper.getMainLooper()).postDelayed({
            hide.value = true
            hider.value = false
        }, 4000L)
    }
}
