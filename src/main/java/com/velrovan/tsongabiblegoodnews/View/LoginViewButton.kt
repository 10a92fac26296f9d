/*
 * Draws a full-width button whose tap branches on its own label. If the label equals the localised
 * Send_OTP string, the button is in send mode; any other label, including a caller's own wording,
 * puts it in validate mode. Both modes end by raising the shared ApiLoaderLogin flag or by showing
 * a toast, and nothing else changes.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

// The Send OTP / Validate OTP button of the OTP login: sending asks the server for a code, validating
// raises ApiLoaderLogin, and the form's loader then checks the code.
@Composable
fun LoginViewButton(
    label: String,
    mainActivity: MainActivity,
    loginUsername: MutableState<String>,
    otpField: MutableState<String>,
    closeappLast: () -> Unit
) {
    // The padding comes before fillMaxWidth, so the 40dp side margins are taken out of the filled
    // width. The height is fixed at 50dp.
    Button(
        modifier = Modifier
            .padding(start = 40.dp, end = 40.dp)
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.buttonbackfull),
        onClick = {
            if (label == mainActivity.resources.getString(R.string.Send_OTP)) {
                // In send mode nothing is sent and the flag stays as it is unless the typed e-mail
                // passes isValidEmail.
                if (isValidEmail(loginUsername.value)) {
                    sendSms(loginUsername.value, mainActivity)
                    // The flag is set as soon as sendSms returns, not when the server answers.
                    ApiLoaderLogin = 1
                } else {
                    // An invalid e-mail only shows this toast. Neither the field nor the flag is
                    // changed.
                    utils.ToastMessage(mainActivity, "Please Enter Valid Email")
                }
            } else if (otpField.value.isNotEmpty()) {
                // Only emptiness is checked here. Any non-empty text, whatever its length or
                // content, raises the flag.
                ApiLoaderLogin = 1
            } else {
                // With an empty OTP field the validate tap only shows this toast.
                utils.ToastMessage(mainActivity, "Please Enter Valid OTP")
            }
        }
    ) {
        // The label is always white, set against the buttonbackfull fill.
        Text(text = label, color = Color.White)
    }
}
