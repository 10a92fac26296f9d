// Stand-in for compose-kapture's ScreenshotController (outside library that can't be had here: not served): captures what a ScreenshotComposable shows into a Bitmap.
package com.kpstv.compose.kapture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.math.roundToInt

class ScreenshotController internal constructor() {

    /** Set by the ScreenshotComposable that uses this controller: its window's view and its place there. */
    internal var view: View? = null
    internal var bounds: Rect? = null

    /** Draws the content as it is on screen now into a Bitmap, without waiting: the caller may close it right after. */
    suspend fun captureToBitmap(): Result<Bitmap> = runCatching {
        val view = view ?: error("no ScreenshotComposable shows this controller's content")
        val area = bounds ?: error("the content has not been laid out")
        val bitmap = Bitmap.createBitmap(
            area.width.roundToInt().coerceAtLeast(1), area.height.roundToInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.translate(-area.left, -area.top)
        view.draw(canvas)
        bitmap
    }

    fun captureAsync(): Deferred<Bitmap> =
        CoroutineScope(Dispatchers.Main).async { captureToBitmap().getOrThrow() }
}

@Composable
fun rememberScreenshotController(): ScreenshotController = remember { ScreenshotController() }
