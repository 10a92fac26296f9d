package com.velrovan.tsongabiblegoodnews.view

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Actions of the menu screen's book entries (MenuItemClickAction): each opens the books sheet
// (menuScreenBooks) at a page, the Old Testament being the first and the New Testament the second.

// Shows the screen's loading popup.
suspend fun showLoadingPopup() {
    loadinDialog.value = true
}

@OptIn(ExperimentalPagerApi::class)
suspend fun animatePagerToFirst(pagerState: PagerState) {
    menuScreenBooks.targetState = true
    pagerState.animateScrollToPage(0)
}

// The Old Testament.
@OptIn(ExperimentalPagerApi::class)
suspend fun animatePagerToSecond(pagerState: PagerState) {
    menuScreenBooks.targetState = true
    pagerState.animateScrollToPage(0)
}

// The New Testament.
@OptIn(ExperimentalPagerApi::class)
suspend fun animatePagerToThird(pagerState: PagerState) {
    menuScreenBooks.targetState = true
    pagerState.animateScrollToPage(1)
}

// The Quran's books, on the sheet's only page.
@OptIn(ExperimentalPagerApi::class)
suspend fun animatePagerAndScope(pagerState: PagerState, scope: Ref.ObjectRef<CoroutineScope>) {
    menuScreenBooks.targetState = true
    pagerState.animateScrollToPage(0)
}
