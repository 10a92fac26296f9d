/*
 * Finishes a password reset by sending the email and new password to SetNewPasswordApi.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity

internal fun loginScreenServerSetPassword(
    mainActivity: MainActivity,
    corfirmepassword: MutableState<String>,
    LoginUsername: MutableState<String>,
    passorOtpF: MutableState<Int>
) {
    if (corfirmepassword.value.isNotEmpty()) {
        SetNewPasswordApi(mainActivity, LoginUsername.value, corfirmepassword.value)
    }
    // The step goes back to 0 even when the field is empty, in which case no request is sent.
    passorOtpF.value = 0
}
