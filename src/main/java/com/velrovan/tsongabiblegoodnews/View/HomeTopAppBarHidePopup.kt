/*
 * Scrolls the pager to the given page, and only after that animation ends sets the popup's target
 * state to false.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.google.accompanist.pager.PagerState

suspend fun homeTopAppBarHidePopup(
    pagerState: PagerState,
    currentIndex: Int,
    bookListPopup: androidx.compose.animation.core.MutableTransitionState<Boolean>
) {
    pagerState.animateScrollToPage(
        page = currentIndex
    )
    bookListPopup.apply { targetState = false }
}
