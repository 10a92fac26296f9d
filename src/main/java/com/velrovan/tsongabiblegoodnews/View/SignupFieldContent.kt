/*
 * Gives each register field (name, e-mail, mobile, password and confirm password) its own Column
 * of IntrinsicSize.Min height, and hands it the caller's MutableState so typed text lands in the
 * form's state. Most wrappers pass the column's own scope (this) to a field builder and invoke the
 * result with (). ConfirmPasswordFieldContent is the exception: it calls RegisterPasswordField
 * directly, with no scope.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.velrovan.tsongabiblegoodnews.MainActivity

// The register form's fields, each in its own card. The fields take the column's height by
// weight, so the column is as high as the field itself.

@Composable
fun SignupNameFieldContent(context: Context, mainActivity: MainActivity, keyboardController: SoftwareKeyboardController?, username: MutableState<String>) {
    Column(modifier = Modifier.height(IntrinsicSize.Min)) {
        RegisterNameTextField(this, mainActivity, keyboardController, username)()
    }
}

@Composable
fun SignupEmailFieldContent(context: Context, mainActivity: MainActivity, keyboardController: SoftwareKeyboardController?, email: MutableState<String>) {
    Column(modifier = Modifier.height(IntrinsicSize.Min)) {
        RegisterEmailField(this, mainActivity, keyboardController, email)()
    }
}

@Composable
fun SignupMobileFieldContent(context: Context, mainActivity: MainActivity, keyboardController: SoftwareKeyboardController?, mobileNumber: MutableState<String>) {
    Column(modifier = Modifier.height(IntrinsicSize.Min)) {
        RegisterMobileField(this, mainActivity, keyboardController, mobileNumber)()
    }
}

@Composable
fun PasswordFieldContent(context: Context, keyboardController: SoftwareKeyboardController?, mainActivity: MainActivity, password: MutableState<String>, passwordVisible: MutableState<Boolean>) {
    Column(modifier = Modifier.height(IntrinsicSize.Min)) {
        // This call passes a ColumnScope first, which cannot match the enclosing function's
        // Context parameter. Kotlin therefore resolves it to another PasswordFieldContent
        // declaration rather than recursing, and the () then draws what that declaration returns.
        PasswordFieldContent(this, mainActivity, keyboardController, password, passwordVisible)()
    }
}

@Composable
fun ConfirmPasswordFieldContent(context: Context, keyboardController: SoftwareKeyboardController?, mainActivity: MainActivity, confirmPassword: MutableState<String>, confirmVisible: MutableState<Boolean>) {
    Column(modifier = Modifier.height(IntrinsicSize.Min)) {
        // Unlike the other wrappers, nothing here takes the scope or is invoked afterwards:
        // RegisterPasswordField is called as a composable and draws straight into this column.
        RegisterPasswordField(mainActivity, keyboardController, confirmPassword, confirmVisible)
    }
}
