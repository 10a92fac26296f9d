/*
 * Holds a composable lambda that draws the filled left-arrow icon.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable

/**
 * A null content description leaves the arrow unannounced by accessibility services.
 */
val BackIconContent: @Composable() (() -> Unit) = {
    Icon(
        imageVector = Icons.Default.KeyboardArrowLeft,
        contentDescription = null
    )
}
