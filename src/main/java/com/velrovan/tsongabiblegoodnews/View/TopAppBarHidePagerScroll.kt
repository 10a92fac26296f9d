/*
 * Suspends until the pager finishes animating to the page, then hides the book list popup.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState
import com.google.accompanist.pager.PagerState

internal suspend fun topAppBarHidePagerScroll(
    pagerState: PagerState,
    currentIndex: Int,
    bookListPopup: MutableTransitionState<Boolean>
) {
    pagerState.animateScrollToPage(currentIndex)
    bookListPopup.targetState = false
}
