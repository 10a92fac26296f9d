/*
 * Click callback that branches on the shared passorOtpF mode. In mode 1 it validates the entered
 * e-mail, starts LoginotpVerification and sets the ticks state to 30. In every other mode it
 * passes the entered text straight to forgettenPasswordApi without checking it.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlin.jvm.internal.Ref

internal class SendOtpOrResetLambda(
    private val activity: MainActivity,
    private val ticks: Ref.ObjectRef<MutableState<Int>>,
    private val passorOtpF: MutableState<Int>,
    private val loginUsername: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        var email: String
        // Mode 1 sends an OTP to the entered e-mail; any other mode requests a password reset.
        if (getPassorOtpF(passorOtpF) == 1) {
            email = getLoginUsername(loginUsername)
            // Both checks must pass; an empty or malformed address only shows a short toast and
            // leaves the mode and ticks untouched.
            if (email.isNotEmpty() && isValidEmail(email)) {
                LoginotpVerification(activity, email)
                setPassorOtpF(passorOtpF, 1)
                // ticks is a Ref holding the state, so writing 30 into its element updates the one
                // state that other code reading ticks.element observes.
                ticks.element.value = 30
            } else {
                Toast.makeText(
                    activity,
                    "Please Emter Email",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            forgettenPasswordApi(
                activity,
                getLoginUsername(loginUsername)
            )
        }

    }
}
