/*
 * Shows the gray placeholder used by RegisterNameTextField. The name_placeholder string is read
 * from the activity's resources on each composition. It is drawn at 20 nonScaledSp in the regular
 * font, the same as the field's own text style.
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

internal class RegisterScreenNamePlaceholder(
    private val mainActivity: MainActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            mainActivity.resources.getString(R.string.name_placeholder),
            color = Color.Gray,
            fontSize = 20.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.regular)),
        )
    }
}
