/*
 * Scrolls the pager to the given tab, then opens the popup, then scrolls that tab's book list to
 * utils.booknum.value.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.google.accompanist.pager.PagerState

suspend fun homeTopAppBarShowPopup(
    pagerState: PagerState,
    currentIndex: Int,
    bookListPopup: androidx.compose.animation.core.MutableTransitionState<Boolean>,
    oldTestmentBookLazyColumn: androidx.compose.foundation.lazy.LazyListState,
    newTestmentBookLazyColumn: androidx.compose.foundation.lazy.LazyListState
) {
    pagerState.animateScrollToPage(
        page = currentIndex
    )
    bookListPopup.apply { targetState = true }
    // Tab 0 scrolls oldTestmentBookLazyColumn and any other index scrolls
    // newTestmentBookLazyColumn, both to the unadjusted book number.
    if (currentIndex == 0) {
        oldTestmentBookLazyColumn.animateScrollToItem(
            index = utils.booknum.value
        )
    } else {
        newTestmentBookLazyColumn.animateScrollToItem(
            index = utils.booknum.value
        )
    }
}
