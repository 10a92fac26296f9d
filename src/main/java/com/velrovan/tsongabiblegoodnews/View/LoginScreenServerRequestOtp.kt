/*
 * Starts OTP login. With a non-empty, valid email it requests an OTP through LoginotpVerification
 * and sets the step to 1, which loginScreenServerSubmit treats as OTP entry; otherwise it shows a
 * toast.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity

internal fun loginScreenServerRequestOtp(
    mainActivity: MainActivity,
    LoginUsername: MutableState<String>,
    passorOtpF: MutableState<Int>
) {
    if (LoginUsername.value.isNotEmpty() && isValidEmail(LoginUsername.value)) {
        LoginotpVerification(mainActivity, LoginUsername.value)
        passorOtpF.value = 1
        return
    }
    Toast.makeText(mainActivity, "Please Emter Email", Toast.LENGTH_SHORT).show()
}
