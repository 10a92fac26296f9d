/*
 * Provides a parameterless composable lambda that draws the check drawable stretched by FillBounds
 * to whatever size its caller gives, ignoring aspect ratio.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.velrovan.tsongabiblegoodnews.R

internal val CheckImageContent: @Composable () -> Unit =
{
    Image(
        painter = painterResource(id = R.drawable.check),
        contentDescription = "",
        contentScale = ContentScale.FillBounds
    )
}
