/*
 * A composable for use inside a row that shows the localized "no" string as light-gray text in the
 * regular font.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

@Composable
fun RowScope.NoButtonLabel(
    mainActivity: MainActivity
) {
    val noStr = mainActivity.resources.getString(R.string.no)
    // A new FontFamily is built from R.font.regular on each composition.
    val normalfont = FontFamily(Font(R.font.regular))
    // Takes its size from utils.default_fontSize through getNonScaledSp, as YesButtonLabel does,
    // so both labels use the same size.
    val font = getNonScaledSp(utils.default_fontSize)
    Text(text = noStr, color = Color.LightGray, fontSize = font, fontFamily = normalfont)
}
