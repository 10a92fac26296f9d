/*
 * Animates the pager back to page index 0. It must be called from a coroutine.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
    suspend fun scrollToFirstPage(pagerState: PagerState){
        pagerState.animateScrollToPage(0)
    }
