package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListState

import com.google.accompanist.pager.PagerState

import kotlin.jvm.internal.Ref

/**
 * Animates to the first page (index 0), shows the book list popup, and animates the Old Testament book list.
 */
suspend fun scrollToOldTestamentBook(
    pagerState: PagerState,
    bookListPopup: MutableTransitionState<Boolean>,
    oldtestmentbooklazycolumn: Ref.ObjectRef<LazyListState>
) {
    pagerState.animateScrollToPage(0)
    bookListPopup.targetState = true
    // Runs after the pager reaches page 0 and the popup is set to show. The current booknum value
    // is used directly as the list item index.
    oldtestmentbooklazycolumn.element.animateScrollToItem(
        utils.booknum.value.toInt()
    )
}
