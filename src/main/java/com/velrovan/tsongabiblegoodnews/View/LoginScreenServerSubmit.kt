/*
 * Handles the login button for both modes. In step 1 it compares otp_field with Otpvalue and, on a
 * match, calls UserLoginApi. Otherwise it checks for an empty email, an empty password and a bad
 * email format, in that order, and toasts the first failure. If all checks pass it calls the same
 * API with the password.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity

internal fun loginScreenServerSubmit(
    mainActivity: MainActivity,
    passorOtpF: MutableState<Int>,
    otp_field: MutableState<String>,
    LoginUsername: MutableState<String>,
    corfirmepassword: MutableState<String>
) {
    // An OTP has been sent: log in with the entered code
    if (passorOtpF.value == 1) {
        // An empty code and a code that differs from Otpvalue both fall through to the same toast
        // below.
        if (otp_field.value.isNotEmpty()) {
            if (otp_field.value == Otpvalue) {
                // ApiLoaderLogin is set to 1 before each UserLoginApi call in this file.
                ApiLoaderLogin = 1
                UserLoginApi(
                    mainActivity, "1", "",
                    utils.GetDevice_UDID(mainActivity),
                    LoginUsername.value, corfirmepassword.value, otp_field.value, "", ""
                )
                return
            }
        }
        Toast.makeText(mainActivity, "Please Enter Valid OTP", Toast.LENGTH_SHORT).show()
        return
    }
    if (LoginUsername.value.isEmpty()) {
        utils.ToastMessage(mainActivity, "Please Enter Email")
        return
    }
    if (corfirmepassword.value.isEmpty()) {
        utils.ToastMessage(mainActivity, "Please Enter Password")
        return
    }
    if (!isValidEmail(LoginUsername.value)) {
        utils.ToastMessage(mainActivity, "Please Check Your Email")
        return
    }
    ApiLoaderLogin = 1
    UserLoginApi(
        mainActivity, "1", "",
        utils.GetDevice_UDID(mainActivity), LoginUsername.value,
        corfirmepassword.value, otp_field.value, "", ""
    )
}
