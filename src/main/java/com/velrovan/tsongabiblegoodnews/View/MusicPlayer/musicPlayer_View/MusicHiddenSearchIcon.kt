/*
 * Draws the standard search glyph invisibly.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun MusicHiddenSearchIcon() {
    // The transparent tint keeps the icon's size in the layout while showing nothing; it is the
    // hidden twin of MusicHomeSearchIcon.
    Icon(
        imageVector = Icons.Default.Search,
        tint = Color.Transparent,
        contentDescription = null)

}
