/*
 * Renders the go-to-read label in white as a RowScope composable lambda, so an instance can be
 * passed directly as a button's row content.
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

class GotoReadButtonText(
        val mainActivity: MainActivity,
        val fonterFamily: FontFamily
): @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(p1: RowScope) {
        // Unlike the copy label, this label uses utils.fontsizefortoppar on every device, with no
        // split between phone and tablet.
        Text(
            text = mainActivity.resources.getString(R.string.gotoread),
            color = Color.White,
            fontSize =  utils.fontsizefortoppar.getNonScaledSp(),
            fontFamily = fonterFamily
        )
    }
}
