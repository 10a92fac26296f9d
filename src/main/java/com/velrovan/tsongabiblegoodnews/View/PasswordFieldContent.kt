/*
 * Draws a single-line password text field inside a caller's Column, reading and writing two states
 * that the caller owns. Each keystroke writes into password. The trailing button flips
 * passwordVisible, which on the next recomposition switches the icon, its content description and
 * whether the characters are masked. The field height is 70.dp when utils.isTabDevice reports a
 * tablet and 60.dp otherwise. The keyboard controller may be null, and the safe call then skips
 * hiding the keyboard.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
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
 * The ColumnScope is kept so that invoke can apply the column-only weight modifier. Changes to
 * both MutableState objects are seen by whoever passed them in.
 */
class PasswordFieldContent(
    private val columnScope: ColumnScope,
    private val mainActivity: MainActivity,
    private val keyboardController: SoftwareKeyboardController?,
    private val password: MutableState<String>,
    private val passwordVisible: MutableState<Boolean>

) {
    /**
     * Must be called from composable code. Because it reads passwordVisible.value, toggling the
     * flag makes this field recompose.
     */
    @Composable
    operator fun invoke() {
        /** Password TextFiled **/
        TextField(
            modifier = with(columnScope) {
                // weight is only reachable inside ColumnScope, which is why the stored scope is
                // used rather than a plain Modifier chain.
                Modifier.weight(1f)
            }
                .height(if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp),
            value = password.value,
            onValueChange = { password.value = it },
            textStyle = TextStyle(fontSize = getNonScaledSp(20), fontFamily = FontFamily(Font(R.font.regular))),
            placeholder = { },
            trailingIcon = {

                val image = if (passwordVisible.value) R.drawable.password_visibile else R.drawable.passwordvisible_hide
                val description = if (passwordVisible.value) "Hide password" else "Show password"


                IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                    // The drawable and the description come from the same flag. When the password
                    // is visible, the description reads "Hide password", the action the button
                    // will perform.
                    Icon(
                        painter = painterResource(id = image),
                        contentDescription = description
                    )
                }
            },
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onSearch = { keyboardController?.hide() }
            ),
            maxLines = 1,
            interactionSource = source,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.Gray,
                disabledTextColor = Color.Transparent,
                backgroundColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}
