/*
 * Renders the "no" word for a row, reading the string from the activity's resources. It uses light
 * grey text in the regular font at utils.default_fontSize.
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

class MenuScreenNoLabel(private val mainActivity: MainActivity)
{
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The lighter colour and normal weight set it apart from the white, extra-bold yes label.
        Text(
            text = mainActivity.resources.getString(R.string.no),
            color = Color.LightGray,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
