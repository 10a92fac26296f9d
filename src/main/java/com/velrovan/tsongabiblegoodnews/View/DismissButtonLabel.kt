/*
 * Supplies the text of a dismiss button as a composable taking a RowScope, which is the shape a
 * Material button's content slot expects. The row scope it receives is never used.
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

class DismissButtonLabel(val mainActivity: MainActivity):
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {

        Text(
            mainActivity .resources.getString(R.string.dismiss),
            color = Color.White,
            fontSize = utils.fontsizefortoppar.getNonScaledSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular))
        )

    }

}
