/*
 * Scrolls the tab row to index with a -200 pixel offset. The tab is selected and saved only after
 * that suspending animation returns.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal suspend fun scrollToTab(
    stateOfLazyRow: LazyListState,
    index: Int,
    selectTab: MutableState<Int>,
) {
    stateOfLazyRow.animateScrollToItem(index, -200)
    selectTab.value = index
    utils.setMyLibraryFav_Screen(selectTab.value)
}
