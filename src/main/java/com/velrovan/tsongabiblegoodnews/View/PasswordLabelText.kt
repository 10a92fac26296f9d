/*
 * Composable label for a password field whose wording follows the shared passorOtpF mode. It is
 * drawn in gray using the regular font at a non-scaled size of 20, so the system font scale does
 * not enlarge it.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

internal class PasswordLabelText(
    private val passorOtpF: MutableState<Int>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // Only mode 4 reads "New Password"; every other value, for example 0 or 3, reads "Confirm
        // Password".
        val label = if (getPassorOtpF(passorOtpF) == 4) "New Password" else "Confirm Password"
        val nonScaledPadding = 20
        val fontFamily = FontFamily(
            Font(R.font.regular)
        )
        Text(
            text = label,
            color = Color.Gray,
            fontSize = getNonScaledSp(nonScaledPadding),
            fontFamily = fontFamily
        )
    }
}
