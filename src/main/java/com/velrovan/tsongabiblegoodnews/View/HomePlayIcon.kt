/*
 * Draws the play drawable as a white icon, square-sized to utils.icon dp. The tint replaces the
 * drawable's own colours. homeSearchIcon, homeVerseIcon and homeTopBarMoreIcon follow the same
 * layout.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R

val homePlayIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.play),
        contentDescription = "",
        modifier = Modifier.size(utils.icon.dp), tint = Color.White
    )

}
