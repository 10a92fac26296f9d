/*
 * Runs when the Image share item is tapped. It flips three shared Compose flags so the screen
 * hides its controls, then posts two callbacks to the main looper: one launches the screenshot
 * share and the other flips the flags back.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.view.ScreenshotState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Share-as-image handler. It hides the buttons at once, captures and shares the quote after 500
 * ms and restores the buttons after 2000 ms.
 */
internal class TextquoteseditorAlertDelayedAction(
    private val buttonclick: Ref.ObjectRef<MutableState<Boolean>>,
    private val buttonHider: Ref.ObjectRef<MutableState<Boolean>>,
    private val hider: Ref.ObjectRef<MutableState<Boolean>>,
    private val coroutineScope: Ref.ObjectRef<CoroutineScope>,
    private val screenshotState: ScreenshotState,
    private val expand: Ref.ObjectRef<MutableState<Boolean>>
) : () -> Unit {
    override fun invoke() {
        // Clearing buttonclick disables the Image share item in the dropdown, so repeated taps
        // cannot start a second capture before the 2000 ms restore.
        buttonclick.element.value = false
        buttonHider.element.value = false
        hider.element.value = true
        Handler(Looper.getMainLooper()).postDelayed({
            buttonHider.element.value = true
            buttonclick.element.value = true
            hider.element.value = false
        }, 2000L)
        // This callback is posted after the restore but is due earlier, so at 500 ms the flags
        // still hide the buttons when the capture starts in the held coroutine scope.
        Handler(Looper.getMainLooper()).postDelayed({
            coroutineScope.element.launch {
                shareWithScreenshot(screenshotState, expand)
            }
        }, 500L)
    }
}
