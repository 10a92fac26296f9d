/*
 * Jumps instantly, without animation, to the list's first item at offset zero.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollListToTop(state: LazyListState) {
    state.scrollToItem(index = 0, scrollOffset = 0)
}
