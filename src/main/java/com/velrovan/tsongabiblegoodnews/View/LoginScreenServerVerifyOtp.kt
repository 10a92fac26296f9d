/*
 * Checks the entered code against Otpvalue. On a match it moves the step to 4, which switches the
 * password placeholder to "New Password"; otherwise it shows a toast.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity

internal fun loginScreenServerVerifyOtp(
    mainActivity: MainActivity,
    otp_field: MutableState<String>,
    passorOtpF: MutableState<Int>
) {
    if (Otpvalue == otp_field.value) {
        passorOtpF.value = 4
    } else {
        Toast.makeText(mainActivity, "Wrong Otp ", Toast.LENGTH_SHORT).show()
    }
}
