/*
 * Animates the list to item 0 only when its first visible item is 1.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun topAppBarHideScrollFirst(state: LazyListState) {
    if (state.firstVisibleItemIndex == 1)
         state.animateScrollToItem(0)
}
