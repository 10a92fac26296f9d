/*
 * Draws a white left-arrow icon for the alarm edit top bar; with a null content description,
 * accessibility services treat it as decorative.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * Its size comes from utils.iconfortopbar, the same value the before-notification arrow uses.
 */
internal val AlarmEditBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.KeyboardArrowLeft,
        contentDescription = null,
        modifier = Modifier.size(utils.iconfortopbar.dp),
        tint = Color.White
    )

}
