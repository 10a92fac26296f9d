/*
 * Sets the books menu target state to true before suspending while the pager animates to page
 * index 1.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
private suspend fun showMenuAndScrollToSecondPage(pagerState: PagerState) {
    menuScreenBooks.targetState = true
    pagerState.animateScrollToPage(1)
}
