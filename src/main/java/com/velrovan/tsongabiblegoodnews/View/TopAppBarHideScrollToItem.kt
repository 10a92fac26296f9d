/*
 * Clamps a negative index to 0 and animates there, so -1 scrolls to the first item.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun topAppBarHideScrollToItem(state: LazyListState, scrollValue: Int) {
    val listState = state
    val index = if(scrollValue<0) 0 else scrollValue
    listState.animateScrollToItem(index)
}
