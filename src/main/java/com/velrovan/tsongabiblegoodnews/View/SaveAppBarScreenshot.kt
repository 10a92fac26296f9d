package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.kpstv.compose.kapture.ScreenshotController
import com.velrovan.tsongabiblegoodnews.MainActivity

// Captures the app bar and saves the bitmap to storage.
internal suspend fun saveAppBarScreenshot(
    appBarScreenshotController: ScreenshotController,
    mainActivity: MainActivity,
    toast: MutableState<Boolean>,
    bitmapState: MutableState<Bitmap?>
) {
    // Kept in bitmapState, so the capture outlives this call.
    bitmapState.value = appBarScreenshotController
        .captureToBitmap()
        .getOrNull()
    // A failed capture leaves null, and then nothing is saved.
    bitmapState.value?.let { saveMediaToStorage(it, mainActivity, toast) }
}
