/*
 * Submits the registration form when called as a plain () -> Unit, for example as a click handler.
 * Checks run in order: connectivity, an in-progress flag, password format, then password match.
 * Only when all of them pass does it mark the request as running and start RegisterApi, which is
 * handed accountCreatedSuccess along with the form values.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity

class RegisterSubmitAction(private val mainActivity: MainActivity,
                           private val accountCreatedSuccess: MutableState<Boolean>,
                           private val passwordState: MutableState<String>,
                           private val confirmPasswordState: MutableState<String>,
                           private val usernameState: MutableState<String>,
                           private val emailState: MutableState<String>,
                           private val mobileNumberState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        if (checkForInternet(mainActivity)) {
            // While the shared registerOtpVertificationLoader flag is true, a tap does nothing at
            // all, not even a toast.
            if (!registerOtpVertificationLoader) {
                if (!isValidPassword(registerPassword(passwordState))) {
                    Toast.makeText(
                        mainActivity,
                        "Please Enter Valid Password",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The comparison is exact, so "abc123" against "abc124" shows the toast and
                    // sends nothing.
                    if (registerPassword(passwordState) != registerConfirmPassword(confirmPasswordState)) {
                        Toast.makeText(
                            mainActivity,
                            "Please Enter Correct Password",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The flag is set before RegisterApi starts, so a second tap during the
                        // request returns at the flag check above.
                        registerOtpVertificationLoader = true
                        RegisterApi(
                            mainActivity,
                            registerUsername(usernameState),
                            registerEmail(emailState),
                            registerPassword(passwordState),
                            registerMobileNumber(mobileNumberState),
                            accountCreatedSuccess
                        )
                    }
                }
            }
        } else {
            utils.ToastMessage(mainActivity, "Please Check Your Internet Connection")
        }
    }
}
