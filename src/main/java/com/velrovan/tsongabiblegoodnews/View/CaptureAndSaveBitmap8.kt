package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.kpstv.compose.kapture.ScreenshotController
import com.velrovan.tsongabiblegoodnews.MainActivity

/**
 * Call from a coroutine scope, since capturing suspends.
 */
internal suspend fun captureAndSaveBitmap8(
    controller: ScreenshotController,
    activity: MainActivity,
    toast: MutableState<Boolean>,
    bitmapState: MutableState<Bitmap?>
) {
    // Suspend until the Bitmap is captured
    val result = controller.captureToBitmap()
    // A failed capture writes null here, replacing any earlier bitmap.
    bitmapState.value = result.getOrNull()

    // Save the captured Bitmap to storage only after it's fully captured
    bitmapState.value?.let { saveMediaToStorage(it, activity, toast) }
}
