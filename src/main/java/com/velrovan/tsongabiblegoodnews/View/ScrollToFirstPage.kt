/*
 * Animates the given pager back to page index 0 and suspends until the scroll ends.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
private suspend fun scrollToFirstPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(0)
}
