/*
 * Wraps each login field in a Column of IntrinsicSize.Min height, so the column is only as tall as
 * the field inside it. SignInCardContent holds the e-mail field and OtpCardContent the password
 * field, and both pass the same passOrOtpField state down to their field.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.velrovan.tsongabiblegoodnews.MainActivity

// The login form's cards: the e-mail field, and the password field.

@Composable
fun SignInCardContent(mainActivity: MainActivity, keyboardController: SoftwareKeyboardController?, loginUsername: MutableState<String>, passOrOtpField: MutableState<Int>) {
    Column(modifier = Modifier.height(IntrinsicSize.Min)) {
        // The trailing () invokes what EmailFieldContent returns for this column scope; without
        // it, the field would be built but never drawn.
        EmailFieldContent(this, mainActivity, keyboardController, loginUsername, passOrOtpField)()
    }
}

@Composable
fun OtpCardContent(mainActivity: MainActivity, keyboardController: SoftwareKeyboardController?, confirmPassword: MutableState<String>, passwordVisible: MutableState<Boolean>, passOrOtpField: MutableState<Int>) {
    Column(modifier = Modifier.height(IntrinsicSize.Min)) {
        loginScreenServerPasswordField(mainActivity, keyboardController, confirmPassword, passwordVisible, passOrOtpField)
    }
}
