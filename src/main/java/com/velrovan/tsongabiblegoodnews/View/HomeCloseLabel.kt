/*
 * Shows the label_Close string as black text inside a row, in the bundled regular font, sized from
 * utils.default_fontSize through the nonScaledSp extension.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp

@Composable
internal fun RowScope.HomeCloseLabel(
    mainActivity: MainActivity,
) {
    androidx.compose.material.Text(
        mainActivity.getResources().getString(R.string.label_Close),
        color = Color.Black,
        fontSize = utils.default_fontSize.nonScaledSp,
        fontFamily = FontFamily(androidx.compose.ui.text.font.Font(R.font.regular)),
    )
}
