/*
 * Draws a 40 dp pause icon from the app's pause drawable, in the default tint and marked
 * decorative by its null content description.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R

internal val AlarmTonePauseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.pause),
        contentDescription = null,
        modifier = Modifier.size(40.dp)
    )
}
