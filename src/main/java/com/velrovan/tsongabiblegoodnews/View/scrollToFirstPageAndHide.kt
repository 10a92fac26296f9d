package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState

import com.google.accompanist.pager.PagerState

/**
 * Animates to the first page (index 0) and hides the book list popup.
 */
suspend fun scrollToFirstPageAndHide(
    pagerState: PagerState,
    bookListPopup: MutableTransitionState<Boolean>
) {
    pagerState.animateScrollToPage(0)
    // Runs only after the page animation suspends to completion; if cancelled first, the popup
    // keeps its state.
    bookListPopup.targetState = false
}
