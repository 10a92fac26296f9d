/*
 * Renders the confirm-password text field inside a column, reading its text from
 * confirmPasswordState and writing each edit back through the register helpers. A shared
 * passwordVisibleState drives both the trailing eye icon and whether the text is masked, so one
 * tap on the icon changes both together. The field is taller on tablet devices, and its text uses
 * a fixed font resource at size 20 through getNonScaledSp.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

/**
 * Being a ColumnScope extension is what lets the modifier use weight(1f), so this must be called
 * inside a Column; keyboardController may be null, and the safe call then makes the keyboard
 * action do nothing.
 */
@Composable
fun ColumnScope.RegisterPasswordField(mainActivity: MainActivity,
                                      keyboardController: SoftwareKeyboardController?,
                                      confirmPasswordState: MutableState<String>,
                                      passwordVisibleState: MutableState<Boolean>) {
    // The value is read from the state on every recomposition and onValueChange stores the new
    // text, so typed characters appear only because that state write triggers recomposition; if
    // the write were skipped, the field would keep showing the old text.
    TextField(
        value =registerConfirmPassword(confirmPasswordState),

        onValueChange = {
            setRegisterConfirmPassword(confirmPasswordState, it)
        },
        modifier = Modifier
            .weight(1f)
            .height(
                if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp
            ),
        readOnly = false,
        textStyle = TextStyle(
            fontSize = getNonScaledSp(20),
            fontFamily = FontFamily(Font(R.font.regular))
        ),
        placeholder = { Text(text = "Confirm Password") },

        trailingIcon = {
            if (isPasswordVisible(passwordVisibleState))
                IconButton(onClick = {
                    setPasswordVisible(
                        passwordVisibleState,
                        !isPasswordVisible(passwordVisibleState)
                    )
                }) {
                    // This branch is shown while the password is visible, so the icon offers
                    // hiding, and its click flips passwordVisibleState to false, which turns the
                    // mask back on through visualTransformation below.
                    val image = R.drawable.password_visibile
                    // Please provide localized description for accessibility services
                    val description = "Hide password"
                    Icon(
                        painter = painterResource(id = image),
                        contentDescription = description
                    )
                }
            else
                IconButton(onClick = {
                    setPasswordVisible(
                        passwordVisibleState,
                        !isPasswordVisible(passwordVisibleState)
                    )
                }) {
                    // This branch is shown while the text is masked; its click sets
                    // passwordVisibleState to true, so visualTransformation becomes None and the
                    // plain text appears alongside the other icon.
                    val image = R.drawable.passwordvisible_hide
                    // Please provide localized description for accessibility services
                    val description = "Show password"
                    Icon(
                        painter = painterResource(id = image),
                        contentDescription = description
                    )
                }
        },
        singleLine = false,
        maxLines = 1,
        visualTransformation = if (isPasswordVisible(passwordVisibleState)) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() }),
        interactionSource = source,
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.Gray,
            disabledTextColor = Color.Transparent,
            backgroundColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ))



}
