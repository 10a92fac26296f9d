/*
 * Animates the pager forward by exactly one page from its current index. Because the function
 * suspends, callers must run it inside a coroutine scope.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

internal class OnboardingScrollNextPage(private val state: PagerState) {
    @OptIn(ExperimentalPagerApi::class)
    suspend operator fun invoke() {
        state.animateScrollToPage(state.currentPage + 1)
    }
}
