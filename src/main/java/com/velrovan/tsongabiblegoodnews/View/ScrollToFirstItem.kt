package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

/**
 * Jumps to item 0 at offset 0 without animation; must run in a coroutine.
 */
suspend fun scrollToFirstItem(listState: LazyListState ) {
    // Scroll to the first item
    listState.scrollToItem(0, 0)
}
