/*
 * Draws the single-line email input of the registration form as a Material TextField bound to a
 * shared MutableState<String>. Each keystroke goes through RegisterEmailChange into that state,
 * and recomposition reads it back as the field's value. RegisterEmailDoneAction hides the
 * keyboard, and RegisterEmailPlaceholder gives the hint shown while the text is empty.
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

/**
 * The column scope is kept only to reach Modifier.weight, so the field takes the Column's leftover
 * height in proportion 1.0 among its weighted siblings.
 */
internal class RegisterEmailField(
	private val columnScope: ColumnScope,
	private val activity: MainActivity,
	private val keyboardController: SoftwareKeyboardController?,
	private val emailState: MutableState<String>,
) {
	@Composable
	operator fun invoke() {
		// remember keyed on each state or controller keeps one callback object across
		// recompositions and makes a new one only when a different object is passed in. The height
		// is 70.dp when utils.isTabDevice(activity) is true and 60.dp otherwise. The transparent
		// indicator colors remove the underline in every state.
		TextField(
			value = emailState.value,
			onValueChange = remember(emailState) { RegisterEmailChange(emailState) },
			modifier = with(columnScope) { Modifier.weight(1.0f) }
				.height(if (utils.isTabDevice(activity)) 70.dp else 60.dp),
			interactionSource = source,
			textStyle = TextStyle(
				fontSize = 20.nonScaledSp,
				fontFamily = FontFamily(
					Font(R.font.regular)
				)
			),
			keyboardOptions = KeyboardOptions(
				imeAction = ImeAction.Done
			),
			// The keyboard is hidden from the search action
			keyboardActions = KeyboardActions(
				onSearch = remember(keyboardController) { RegisterEmailDoneAction(keyboardController) }
			),
			colors = TextFieldDefaults.textFieldColors(
				textColor = Color.Gray,
				disabledTextColor = Color.Transparent,
				backgroundColor = Color.White,
				focusedIndicatorColor = Color.Transparent,
				unfocusedIndicatorColor = Color.Transparent,
				disabledIndicatorColor = Color.Transparent
			),
			placeholder = {
				RegisterEmailPlaceholder(activity)()
			},
			maxLines = 1
		)
	}
}
