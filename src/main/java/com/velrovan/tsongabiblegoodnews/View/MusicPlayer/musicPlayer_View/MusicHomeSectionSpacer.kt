/*
 * Adds a blank gap inside a lazy list item.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Only callable inside a LazyItemScope; 6dp padding on each side of an empty Spacer makes it 12dp
 * square.
 */
@Composable
fun LazyItemScope.MusicHomeSectionSpacer() {
    Spacer(modifier = Modifier.padding(6.dp))
}
