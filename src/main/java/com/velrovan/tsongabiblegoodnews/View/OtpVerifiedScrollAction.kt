/*
 * Scrolls the pager back to page 0 and then sets the OTP verification state to -1, both inside the
 * given coroutine scope.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OtpVerifiedScrollAction(
    private var scope: CoroutineScope,
    private var pagerState: PagerState,
    private val otpVerified : MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // animateScrollToPage suspends, so the reset runs only after the scroll animation
        // finishes.
        scope.launch {
            pagerState.animateScrollToPage(0) // Navigate back to the first page
            otpVerified.value = -1 // Reset verification status
        }
    }


}
