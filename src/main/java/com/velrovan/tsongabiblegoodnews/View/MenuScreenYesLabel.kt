/*
 * Renders the "yes" word for a row, reading the string from the activity's resources. It uses
 * white extra-bold text in the regular font at utils.default_fontSize.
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

class MenuScreenYesLabel(private val mainActivity: MainActivity)
{
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // White and extra-bold make it stand out beside the light grey no label. Its size and font
        // family match that label, so the two read as a pair.
        Text(
            text = mainActivity.resources.getString(R.string.yes),
            color = Color.White,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
