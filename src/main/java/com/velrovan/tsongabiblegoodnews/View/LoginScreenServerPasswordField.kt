/*
 * Draws the single-line password field of the login screen, bound to corfirmepassword and
 * passwordVisible_1. Typing writes straight into corfirmepassword. The trailing icon flips
 * passwordVisible_1 to switch between masked and plain text. The keyboard action hides the
 * software keyboard. passorOtpF only chooses the placeholder wording.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ColumnScope.loginScreenServerPasswordField(
    mainActivity: MainActivity,
    keyboardController: SoftwareKeyboardController?,
    corfirmepassword: MutableState<String>,
    passwordVisible_1: MutableState<Boolean>,
    passorOtpF: MutableState<Int>
) {
    // With fill set to false, the weight lets the field take up to its share of the column's
    // remaining height without forcing it to fill that share. The height is 70dp when
    // utils.isTabDevice reports a tablet and 60dp otherwise.
    val modifier = Modifier.weight(1.0f, false).height(if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp)
    val value = corfirmepassword.value
    // When passwordVisible_1 is true the text shows as typed; otherwise
    // PasswordVisualTransformation masks each character.
    val visualTransformation = if (passwordVisible_1.value) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }
    val interactionSource = source
    val fontFamily = FontFamily(Font(R.font.regular))
    val nonScaledSp = 20.nonScaledSp
    val textStyle = TextStyle(fontSize = nonScaledSp, fontFamily = fontFamily)
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
    // Keyed on keyboardController, so the same lambda is kept across recompositions until the
    // controller changes; a null controller makes the action do nothing.
    val onSearch: KeyboardActionScope.() -> Unit = remember(keyboardController) { { keyboardController?.hide() } }
    val keyboardActions = KeyboardActions(onSearch = onSearch)
    // Transparent indicator colours remove the underline in every state, leaving gray text on a
    // white background.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = Color.Gray,
        disabledTextColor = Color.Transparent,
        backgroundColor = Color.White,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )
    // Keyed on the state object, so the callback is rebuilt only when a different MutableState is
    // passed in.
    val onValueChange = remember(corfirmepassword) { { it: String -> corfirmepassword.value = it } }
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        // passorOtpF == 4 means the OTP was verified and a new password is being set
        placeholder = { Text(text = if (passorOtpF.value == 4) "New Password" else "Password") },
        trailingIcon = { loginScreenServerPasswordIcon(passwordVisible_1) },
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = 1,
        interactionSource = interactionSource,
        colors = colors
    )
}
