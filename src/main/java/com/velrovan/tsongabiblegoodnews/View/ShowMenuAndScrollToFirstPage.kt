/*
 * Sets the books menu target state to true first, then suspends while the pager animates back to
 * page 0.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
private suspend fun showMenuAndScrollToFirstPage(pagerState: PagerState) {
    menuScreenBooks.targetState = true
    pagerState.animateScrollToPage(0)
}
