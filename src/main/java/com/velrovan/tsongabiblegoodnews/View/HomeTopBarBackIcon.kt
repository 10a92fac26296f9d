/*
 * Draws the Material left-arrow icon in white, square-sized from utils.iconfortopbar rather than
 * utils.icon.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Arguments are positional: vector, no content description, size modifier, then tint colour.
 */
val homeTopBarBackIcon: @Composable () -> Unit = {
    Icon(Icons.Default.KeyboardArrowLeft, null, Modifier.size(utils.iconfortopbar.dp),
        Color.White)

}
