/*
 * Animates the list to the given item index; a negative value such as -1 becomes 0.
 */
package com.velrovan.tsongabiblegoodnews.view

suspend fun homeTopAppBarScrollToItem(
    newTestmentBookLazyColumn: androidx.compose.foundation.lazy.LazyListState,
    newTestmentScrollValue: Int
) {
    newTestmentBookLazyColumn.animateScrollToItem(
        index = if (newTestmentScrollValue < 0) 0 else newTestmentScrollValue
    )
}
