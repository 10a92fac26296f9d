/*
 * Wraps a list state so that a coroutine can invoke the object to jump the list to item 0 without
 * animation.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

class ScrollToFirstItem(pagerStateforlazycolumn: LazyListState) {

    suspend operator fun invoke() {
        pagerStateforlazycolumn.scrollToItem(0)

    }

    private val pagerStateforlazycolumn: LazyListState

    init {
        this.pagerStateforlazycolumn = pagerStateforlazycolumn
    }
}
