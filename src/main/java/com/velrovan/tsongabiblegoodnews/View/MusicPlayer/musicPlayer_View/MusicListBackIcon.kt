/*
 * Draws a white left-arrow icon sized for a top bar.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.view.utils

@Composable
fun MusicListBackIcon() {
    // This matches MusicHomeBackIcon: the side length is utils.iconfortopbar as dp, so changing
    // that value resizes both, and the null description leaves it unannounced.
    Icon(imageVector = Icons.Default.KeyboardArrowLeft,
        contentDescription = null,
        modifier = Modifier.size(utils.iconfortopbar.dp),

        tint = Color.White
    )
}
