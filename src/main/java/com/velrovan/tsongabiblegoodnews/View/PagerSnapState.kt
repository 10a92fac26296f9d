package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf

// Where the snapping row stands: its first visible item and that item's scroll offset in pixels.
class PagerSnapState {
    val firstVisibleItemIndex = mutableStateOf(0)
    val offsetInfo = mutableStateOf(0)

    fun updateScrollToItemPosition(listState: LazyListState) {
        firstVisibleItemIndex.value = listState.firstVisibleItemIndex
        offsetInfo.value = listState.firstVisibleItemScrollOffset
    }

    suspend fun scrollItemToSnapPosition(listState: LazyListState, position: Int) {
        listState.animateScrollToItem(position)
    }
}
