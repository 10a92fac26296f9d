package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

/**
 * Action that scrolls the list to the top.
 */
class ScrollListToTopAction(private val pagerStateforlazycolumn: LazyListState) {
    suspend operator fun invoke() {
        // Jumps to index 0 without animation, suspending until positioned.
        pagerStateforlazycolumn.scrollToItem(0)
    }
}
