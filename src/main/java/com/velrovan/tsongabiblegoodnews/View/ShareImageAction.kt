/*
 * Click handler for sharing an image. It blocks the trigger flags for two seconds and captures
 * through appBarScreenshotController after half a second. It then stores the bitmap and raises
 * customShare; both delayed tasks are posted to the main looper.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.kpstv.compose.kapture.ScreenshotController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ShareImageAction(
    private val buttonClick: Ref.ObjectRef<MutableState<Boolean>>,
    private val buttonHider: Ref.ObjectRef<MutableState<Boolean>>,
    private val coroutineScope: CoroutineScope,
    private val appBarScreenshotController: ScreenshotController,
    private val bitmapState: MutableState<Bitmap?>,
    private val expandedState: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        // buttonClick goes false and buttonHider goes true at once; the 2000 ms task below
        // restores both.
        buttonClick.element.value = false
        buttonHider.element.value = true
        val deactivateHandler = Handler(android.os.Looper.getMainLooper())
        deactivateHandler.postDelayed({
            buttonHider.element.value = false
            buttonClick.element.value = true
        }, 2000L)

        //prepare the screenshot
        val screenshotHandler = android.os.Handler(android.os.Looper.getMainLooper())
        screenshotHandler.postDelayed({
            coroutineScope.launch {
                sharebottomimages.value = false
                val bitmapResult = appBarScreenshotController.captureToBitmap()
                // getOrNull yields null when capture fails, so bitmapState and bitmaptest then
                // hold null.
                bitmapState.value = bitmapResult.getOrNull()
                bitmaptest = bitmapState.value
                contenttest = ""
                customShare.targetState = true
            }
        }, 500L)

        // Cleared synchronously, so expandedState is already false before either delayed task
        // runs.
        expandedState.value = false
    }
}
