package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListState

import com.google.accompanist.pager.PagerState

import kotlin.jvm.internal.Ref

/**
 * Animates to the second page (index 1), shows the book list popup, and animates the New Testament book list.
 */
suspend fun scrollToNewTestamentBook(
    pagerState: PagerState,
    bookListPopup: MutableTransitionState<Boolean>,
    newtestmentbooklazycolumn: Ref.ObjectRef<LazyListState>
) {
    pagerState.animateScrollToPage(1)
    bookListPopup.targetState = true
    // Runs after the pager reaches page 1 and the popup is set to show. The current booknum value
    // is used as the item index.
    newtestmentbooklazycolumn.element.animateScrollToItem(utils.booknum.value.toInt())
}
