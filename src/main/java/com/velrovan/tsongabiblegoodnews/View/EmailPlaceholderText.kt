/*
 * Composable placeholder for the e-mail field that loads the email_placeholder string from the
 * activity's resources. It draws the text in gray with the regular font at a non-scaled size of 20
 * from getNonScaledSp, matching the field's own text style.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

internal class EmailPlaceholderText(
    private val activity: MainActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val emailPlaceholder = activity.resources.getString(R.string.email_placeholder)
        Text(
            text = emailPlaceholder,
            color = Color.Gray,
            fontSize = getNonScaledSp(20),
            fontFamily = FontFamily(
                Font(R.font.regular)
            )
        )
    }
}
