/*
 * Animates the row to index 1, the second item, aligned flush.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollThemeRowToFirst(state: LazyListState) {
    state.animateScrollToItem(index = 1, scrollOffset = 0)
}
