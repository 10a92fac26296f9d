/*
 * Provides a composable drawing the Material back-arrow icon tinted white. Its null content
 * description gives it no accessibility label.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val LoginBackArrowIcon: @Composable () -> Unit =
{
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = null,
        tint = Color.White
    )
}
