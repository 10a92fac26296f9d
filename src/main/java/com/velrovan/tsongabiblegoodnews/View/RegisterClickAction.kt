/*
 * Handles a register click. With a connection it clears the OTP input, sets verification to 0,
 * starts email verification for the current email, scrolls the pager to page 1 and resets the
 * countdown to 30. Without a connection it only shows a toast.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegisterClickAction(
    private val mainActivity: MainActivity,
    private var pagerState: PagerState,
    private var scope: CoroutineScope,
    private var ticks: MutableState<Int>,
    private val otpField : MutableState<String>,
    private val otpVerified : MutableState<Int>,
    private val email: MutableState<String>
) : () -> Unit  {
    override fun invoke() {
        if (checkForInternet(mainActivity)) {
            otpField.value = ""
            otpVerified.value = 0
            registerEmailVerification(mainActivity, email.value, pagerState, scope, 1)
            // The scroll is launched without waiting, so ticks is set before the animation
            // finishes.
            scope.launch {
                pagerState.animateScrollToPage(1)
            }
            ticks.value = 30 // Reset the ticks when register is clicked
        } else {
            utils.ToastMessage(mainActivity, "Please check Your Internet connection")
        }

    }
}
