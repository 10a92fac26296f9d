/*
 * Sets passOrOtpF back to 0 each time it is invoked.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

class LoginScreenServerResetAction(private val passOrOtpF: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        passOrOtpF.value = 0
    }
}
