/*
 * Starts scrolling a pager back to page 0. Separately, a half-second main-thread timer sets the
 * books menu screen's target state to true.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
private suspend fun scrollToFirstPageWithDelay(
    pagerState: PagerState,
    scope: CoroutineScope
) {
    val handler = Handler(Looper.getMainLooper())
    // The posted runnable is not tied to the scroll. It can fire before or after the animation
    // ends, and it is not removed if this call is cancelled.
    handler.postDelayed({
        // Set menuScreenBooks.targetState to true after half a second
        scope.launch {
            setMenuScreenBooksTargetDelayed()
        }
    }, 500)
    pagerState.animateScrollToPage(0)
}
