/*
 * Draws the standard search glyph in white.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun MusicListSearchIcon() {
    // Same as MusicHomeSearchIcon; with no modifier passed, Icon's default size applies, and there
    // is no accessibility label.
    Icon(
        imageVector = Icons.Default.Search,
        tint= Color.White,
        contentDescription = null)

}
