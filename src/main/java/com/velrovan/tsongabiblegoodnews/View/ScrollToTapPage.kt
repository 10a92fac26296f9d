/*
 * Suspends while the pager animates its scroll to page it.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.google.accompanist.pager.PagerState

internal suspend fun scrollToTapPage(pagerState: PagerState, it: Int) {
    pagerState.animateScrollToPage(it)
}
