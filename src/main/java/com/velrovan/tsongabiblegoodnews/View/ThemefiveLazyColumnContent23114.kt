package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListState

import com.google.accompanist.pager.PagerState

suspend fun themefiveLazyColumnContent23114(
    pagerState: PagerState,
    bookListPopup: MutableTransitionState<Boolean>,
    themefiveLazyRowState: LazyListState
) {
    if (objectForNavigationHelper == 1) {
        objectForNavigationHelper = 0
    }
    objectForNavigationHelper = 0

    // Awaited, so the popup opens only once the pager has settled on page 0.
    pagerState.animateScrollToPage(0) // Scrolls the pager to page 0.

    bookListPopup.targetState = true   //The bookListPopup is set to true.
    testmentpopuppagervalue.value =
        0  //The testmentpopuppagervalue is set to 0.
    // Runs last; the popup target is already true while this row animates.
    themefiveLazyRowState.animateScrollToItem(
        1,
        0
    ) //Scrolls the themefiveLazyRow back to item 1.
}
