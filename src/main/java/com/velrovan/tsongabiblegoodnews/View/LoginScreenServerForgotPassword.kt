/*
 * Checks the entered email for the forgot-password flow. If it fails, it shows a toast; otherwise
 * it sets the step to 3 and passes the email to forgettenPasswordApi.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity

internal fun loginScreenServerForgotPassword(mainActivity: MainActivity, LoginUsername: MutableState<String>, passorOtpF: MutableState<Int>) {
    if (!isValidEmail(LoginUsername.value) || LoginUsername.value.isEmpty()) {
        Toast.makeText(mainActivity, "Please Enter Valid Email", Toast.LENGTH_SHORT).show()
    } else {
        passorOtpF.value = 3
        forgettenPasswordApi(mainActivity, LoginUsername.value)
    }
}
