package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState

import com.google.accompanist.pager.PagerState

/**
 * Animates to the second page (index 1) and hides the book list popup.
 */
suspend fun scrollToSecondPageAndHide(
    pagerState: PagerState,
    bookListPopup: MutableTransitionState<Boolean>
) {
    pagerState.animateScrollToPage(1)
    // Runs only after the scroll to page 1 completes; a cancelled scroll leaves the popup
    // unchanged.
    bookListPopup.targetState = false
}
