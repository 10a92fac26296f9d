/*
 * Renders the register screen's single-line name field inside a column. The text lives in
 * usernameState, and each edit passes through UsernameFilterAction before it is stored. While the
 * field is empty, the Material TextField shows RegisterScreenNamePlaceholder. The keyboard
 * controller is handed to UsernameKeyboardHideAction for the search key. The activity supplies
 * both the device check that sets the height and the placeholder's text.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp

internal class RegisterNameTextField(
    private val columnScope: ColumnScope,
    private val mainActivity: MainActivity,
    private val keyboardController: SoftwareKeyboardController?,
    private val usernameState: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // weight is defined only in ColumnScope, so the modifier is built inside
        // with(columnScope). The height is 70dp when utils.isTabDevice(mainActivity) returns true,
        // and 60dp otherwise.
        val modifier =
            with(columnScope) {
                Modifier
                    .weight(1f)
                    .height(if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp)
            }
        val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
        // The handler is remembered per controller, so recomposition reuses it instead of building
        // a new one.
        val keyboardActions =
            KeyboardActions(
                onSearch = remember(keyboardController) { UsernameKeyboardHideAction(keyboardController) },
            )
        val textStyle =
            TextStyle(
                fontSize = 20.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.regular)),
            )
        // Indicator lines are transparent in every state, which leaves a plain white box with gray
        // text.
        val colors =
            TextFieldDefaults.textFieldColors(
                textColor = Color.Gray,
                disabledTextColor = Color.Transparent,
                backgroundColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            )

        // onValueChange is remembered per state object, so a different usernameState gets a fresh
        // filter bound to it.
        TextField(
            value = usernameState.value,
            onValueChange = remember(usernameState) { UsernameFilterAction(usernameState) },
            modifier = modifier,
            textStyle = textStyle,
            placeholder = { RegisterScreenNamePlaceholder(mainActivity)() },
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            maxLines = 1,
            interactionSource = source,
            colors = colors,
        )
    }
}
