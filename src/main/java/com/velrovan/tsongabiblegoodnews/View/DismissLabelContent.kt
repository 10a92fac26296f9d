/*
 * Supplies a button's row content: white, extra-bold text showing the activity's dismiss string.
 * It takes a RowScope, so it fits a Button content slot directly.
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

/** Button content showing the "Dismiss" label. */
class DismissLabelContent(
    private val mainActivity: MainActivity,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // The font size comes from getNonScaledSp applied to utils.fontsizefortoppar, the same
        // value the popup message uses.
        Text(
            text = mainActivity.getResources().getString(R.string.dismiss),
            fontFamily = FontFamily(Font(R.font.regular)),
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontWeight = FontWeight.ExtraBold,
            color = Color.White
        )
    }
}
