/*
 * Draws the Material left-arrow icon in white; unlike homeTopBarBackIcon it sets no size, so
 * Icon's default size applies.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val homeBackArrowIcon: @Composable () -> Unit = {
    Icon(Icons.Default.KeyboardArrowLeft, null, tint = Color.White)

}
