// Stand-in for compose-kapture's capture wrapper (outside library that can't be had here: not served): shows its content and lets the controller capture it.
package com.kpstv.compose.kapture

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView

@Composable
fun ScreenshotComposable(
    controller: ScreenshotController,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    controller.view = LocalView.current
    Box(modifier.onGloballyPositioned { controller.bounds = it.boundsInRoot() }) {
        content()
    }
}
