/*
 * Holds a composable lambda that draws the check drawable image.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.velrovan.tsongabiblegoodnews.R

/**
 * FillBounds stretches the image to the caller's bounds on both axes, so a non-square box distorts
 * it.
 */
val CheckIconContent: @Composable() (() -> Unit) = {
    Image(
        painter = painterResource(id = R.drawable.check),
        contentDescription = "",
        contentScale = ContentScale.FillBounds
    )
}
