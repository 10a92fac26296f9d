/*
 * Holds a composable lambda that draws the filled close icon.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

/**
 * A null content description keeps accessibility services from announcing it.
 */
val CloseIconContent: @Composable() (() -> Unit) = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = null
    )
}
