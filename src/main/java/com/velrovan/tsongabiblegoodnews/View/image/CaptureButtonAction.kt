/*
 * Runs the capture flow with no permission check: it clears buttonClick and hides the controls at
 * once, then takes the screenshot 500 ms later on the main looper. After the capture it collapses
 * expand and publishes the bitmap to the shared share state. A separate runnable restores
 * buttonHider, buttonClick and hider at 2000 ms, regardless of whether the capture has finished.
 */
package com.velrovan.tsongabiblegoodnews.view.image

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

class CaptureButtonAction(
    private val buttonClick: MutableState<Boolean>,
    private val buttonHider: MutableState<Boolean>,
    private val hider: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val screenshotState: ScreenshotState,
    private val expand: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {

        buttonClick.value = false
        buttonHider.value = false
        hider.value = true

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                // Code to be executed after the delay
                buttonHider.value = true
                buttonClick.value = true
                hider.value = false
            },
            2000,
        )

        val handler1 = Handler(Looper.getMainLooper())
        handler1.postDelayed(
            {
                coroutineScope.launch {
                    screenshotState.capture()
                    expand.value = false
                    // Whatever utils.screenShortbitmap holds after the capture, including null, is
                    // copied as is, and contenttest is emptied before customShare is opened.
                    bitmaptest =
                        utils.screenShortbitmap
                    contenttest = ""
                    customShare.targetState = true
                }

            },
            500
        )

    }

}
