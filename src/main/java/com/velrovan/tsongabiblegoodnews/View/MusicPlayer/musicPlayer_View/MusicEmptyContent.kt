/*
 * Declares a composable with an empty body, so calling it draws nothing.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.runtime.Composable

@Composable
fun MusicEmptyContent() {
}
