/*
 * Suspends until the given list jumps, without animation, to its first item, index 0.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop16(
    pagerStateForLazyColumn: LazyListState
) {
    pagerStateForLazyColumn.scrollToItem(0)
}
