package com.velrovan.tsongabiblegoodnews.view

import com.kpstv.compose.kapture.ScreenshotController

// What a screen captures: the content its ScreenshotComposable(controller) shows. capture() draws
// it into utils.screenShortbitmap, which is null when the capture fails.
class ScreenshotState(val controller: ScreenshotController) {
    suspend fun capture() {
        utils.screenShortbitmap = controller.captureToBitmap().getOrNull()
    }
}
