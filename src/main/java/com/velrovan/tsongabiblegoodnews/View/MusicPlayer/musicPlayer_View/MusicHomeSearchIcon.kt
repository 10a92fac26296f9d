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
fun MusicHomeSearchIcon() {
    // This is the visible twin of MusicHiddenSearchIcon, which differs only in its transparent
    // tint; no description is given.
    Icon(
        imageVector = Icons.Default.Search,
        tint= Color.White,
        contentDescription = null)

}
