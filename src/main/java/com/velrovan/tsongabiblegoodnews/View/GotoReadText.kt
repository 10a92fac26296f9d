/*
 * Composable row content that shows the gotoread string resource as white text in the passed font
 * family.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

class GotoReadText(
    private val mainActivity: MainActivity,
    private val fonterFamily: FontFamily
) : @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(rowscope: RowScope) {
        // The label is read from mainActivity's resources each time this runs, and its size is
        // utils.fontsizefortoppar passed through getNonScaledSp.
        Text(
            text = mainActivity.resources.getString(R.string.gotoread),
            color = Color.White,
            fontSize = utils.fontsizefortoppar.getNonScaledSp(),
            fontFamily = fonterFamily
        )
    }
}
