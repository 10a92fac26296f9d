/*
 * Draws the library drawable as an invisible icon.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.velrovan.tsongabiblegoodnews.R

@Composable
fun MusicHiddenLibraryIcon() {
    // The transparent tint hides the image but keeps the icon's layout size, and the null
    // description gives screen readers no label.
    Icon(painter = painterResource(id = R.drawable.ic_my_library),tint = Color.Transparent, contentDescription = null)

}
