package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListState

import com.google.accompanist.pager.PagerState

suspend fun themefiveLazyColumnContent23113(
    pagerState: PagerState,
    bookListPopup: MutableTransitionState<Boolean>,
    themefiveLazyRowState: LazyListState
) {
    if (objectForNavigationHelper == 1) {
        objectForNavigationHelper = 0
    }

    // Awaited, so the popup closes and the page value changes only after the pager settles on page
    // 1.
    pagerState.animateScrollToPage(1) //Scrolls the pager to page 1.


    objectForNavigationHelper = 0
    bookListPopup.targetState = false //The bookListPopup is set to false.
    testmentpopuppagervalue.value =
        1 //The testmentpopuppagervalue is set to 1.
    // Runs last, so this animation cannot delay closing the popup.
    themefiveLazyRowState.animateScrollToItem(
        1,
        0
    ) //Scrolls the themefiveLazyRow back to item 1.
}
