/*
 * Composable label, called inside a RowScope, that draws the dismiss string from resources in
 * white, extra-bold text with the regular font.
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

class DismissLabelContent(private val mainActivity: MainActivity) {

    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = mainActivity.resources.getString(R.string.dismiss),
            color = Color.White,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }

}
