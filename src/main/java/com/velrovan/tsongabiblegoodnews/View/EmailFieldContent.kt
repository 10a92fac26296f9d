/*
 * Renders the e-mail entry field as a composable object. It shows the text held in loginUsername
 * and sends every edit back to that same state through UpdateUsernameLambda, so one state is both
 * the source and the sink of the text. The field becomes read-only when the shared passorOtpF mode
 * is 3 or 4. When empty it shows EmailPlaceholderText, and its keyboard action hides the software
 * keyboard through HideKeyboardForEmail.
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
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

/**
 * Built from the caller's column scope and shared states; because it implements a composable () ->
 * Unit, callers invoke the instance itself to emit the field.
 */
internal class EmailFieldContent(
    private val columnScope: ColumnScope,
    private val activity: MainActivity,
    private val keyboardController: SoftwareKeyboardController?,
    private val loginUsername: MutableState<String>,
    private val passorOtpF: MutableState<Int>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Modifier.weight only exists inside ColumnScope, so the stored scope must be applied
        // here; height is 70.dp when utils.isTabDevice reports a tablet, otherwise 60.dp.
        val modifier = with(columnScope) { Modifier.weight(1f) }
            .height(if (utils.isTabDevice(activity)) 70.dp else 60.dp)

        val username = getLoginUsername(loginUsername)
        // Modes 3 and 4 lock the field so the e-mail cannot be edited; any other mode, for example
        // 0 or 1, leaves it editable.
        val isReadOnly = getPassorOtpF(passorOtpF) == 3 || getPassorOtpF(passorOtpF) == 4

        TextField(
            value = username,
            onValueChange = UpdateUsernameLambda(loginUsername = loginUsername),
            modifier = modifier,
            readOnly = isReadOnly,
            textStyle = TextStyle(
                fontSize = getNonScaledSp(20),
                fontFamily = FontFamily(
                    Font(R.font.regular)
                )
            ),
            placeholder = { EmailPlaceholderText(activity = activity)() },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onSearch = HideKeyboardForEmail(keyboardController = keyboardController)
            ),
            singleLine = false,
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
