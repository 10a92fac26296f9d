package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

/**
 * Same jump as scrollToFirstItem; it suspends, so callers launch it in a coroutine.
 */
suspend fun scrollToFirstItemAgain(listState: LazyListState) {
    // Scroll to the first item
    listState.scrollToItem(0, 0)
}
