/*
 * Scrolls the list with animation to the selected tab, placing it 200 pixels in from the list
 * start.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

suspend fun scrollToSelectedTab(
    stateIsGood: LazyListState,
    selectTab: MutableState<Int>
) {
    stateIsGood.animateScrollToItem(selectTab.value, -200)
}
