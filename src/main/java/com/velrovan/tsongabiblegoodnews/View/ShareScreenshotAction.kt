/*
 * Handles the share click by route. On the themesixhomeScreen route, it clears buttonclick and
 * sets buttonHider, captures the app-bar controller into bitmapState 500 ms later, and restores
 * both flags together at 2000 ms. On any other route, it only sets expandedState to true.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.kpstv.compose.kapture.ScreenshotController
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShareScreenshotAction(
    private val buttonclick: MutableState<Boolean>,
    private val buttonHider: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val appBarScreenshotController: ScreenshotController,
    private val bitmapState: MutableState<Bitmap?>,
    private val expandedState: MutableState<Boolean>

) : () -> Unit {
    /**
     * Captures the screenshot on the theme six home screen, otherwise sets the expanded state.
     */
    override fun invoke() {
        // Only the theme six home screen captures the screenshot directly
        if (utils.screenBackCondition == Screen.themesixhomeScreen.route) {
            // Both flags change before either runnable is posted, so they hold these values for
            // the whole 2000 ms window, including the capture launched at 500 ms.
            buttonclick.value = false
            buttonHider.value = true
            // One runnable restores both flags at once, 1500 ms after the capture is launched; the
            // capture is not awaited, so a slow capture can still be running then.
            Handler(Looper.getMainLooper()).postDelayed({
                buttonHider.value = false
                buttonclick.value = true
            }, 2000)
            Handler(Looper.getMainLooper()).postDelayed({
                coroutineScope.launch {
                    captureScreenshotToState(appBarScreenshotController, bitmapState)
                }

            }, 500)
        } else {
            // On other routes nothing is captured, and neither buttonHider nor buttonclick
            // changes.
            expandedState.value = true
        }
    }
}
