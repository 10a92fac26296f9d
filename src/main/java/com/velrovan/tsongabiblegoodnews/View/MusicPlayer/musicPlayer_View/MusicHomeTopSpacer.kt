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
 * Only callable within a LazyItemScope; 7dp padding on all sides of an empty Spacer yields a 14dp
 * square, 2dp larger than MusicHomeSectionSpacer.
 */
@Composable
fun LazyItemScope.MusicHomeTopSpacer() {
    Spacer(modifier = Modifier.padding(7.dp))
}
