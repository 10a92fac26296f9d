/*
 * A composable for use inside a row that shows the localized "yes" string in the regular font,
 * white and extra-bold.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

@Composable
fun RowScope.YesButtonLabel(
    mainActivity: MainActivity
) {
    val yesStr = mainActivity.resources.getString(R.string.yes)
    val normalfont = FontFamily(Font(R.font.regular))
    // Same size source as NoButtonLabel: utils.default_fontSize passed through getNonScaledSp.
    val font = getNonScaledSp(utils.default_fontSize)
    // White text at ExtraBold weight sets this label apart from NoButtonLabel's light-gray text at
    // the default weight.
    Text(
        text = yesStr, color = Color.White,
        fontSize = font,
        fontWeight = FontWeight.ExtraBold, fontFamily = normalfont
    )
}
