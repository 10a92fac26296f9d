/*
 * Renders the grey email hint inside the email field's placeholder slot, using the same font
 * resource and 20.nonScaledSp size as the typed text so both line up.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp

/**
 * The hint is read from the email_placeholder string resource through the activity on each
 * composition, so it follows the current locale.
 */
internal class RegisterEmailPlaceholder(private val activity: MainActivity) {
	@Composable
	operator fun invoke() {
		Text(
			text = activity.getResources()
				.getString(R.string.email_placeholder), fontFamily = FontFamily(
				Font(R.font.regular)
			), color = Color.Gray, fontSize = 20.nonScaledSp
		)
	}
}
