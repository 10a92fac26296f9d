/*
 * Draws a full-width bar with a dark grey background and a small white close icon pinned to its
 * right edge. Tapping the icon calls the supplied callback. As a RowScope extension, it can only
 * be called from inside a Row's content.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.AppleLoginCloseButton(closeButtonOnClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(AndroidColor.parseColor("#3d3d3d")))
    ) {
        // Only the icon button reacts to taps. The callback is passed through unchanged, so the
        // caller decides what closing means.
        IconButton(
            onClick = closeButtonOnClick,
            modifier = Modifier.align(Alignment.CenterEnd)
        ) {
            Icon(
                Icons.Default.Close,
                contentDescription = "close",
                tint = Color.White,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
