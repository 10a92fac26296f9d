/*
 * Draws the library drawable tinted white.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.velrovan.tsongabiblegoodnews.R

@Composable
fun MusicHomePlaylistsIcon() {
    // This uses the same drawable as MusicHiddenLibraryIcon and MusicQueueIcon, and only the white
    // tint makes it visible.
    Icon(painter = painterResource(id = R.drawable.ic_my_library),tint= Color.White,
        contentDescription = null)

}
