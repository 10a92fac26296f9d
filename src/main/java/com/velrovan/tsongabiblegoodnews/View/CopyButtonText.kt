/*
 * Renders the copy button's label as a composable lambda that takes a RowScope, so an instance can
 * be handed straight to a row-scoped button content slot.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

class CopyButtonText(
        val mainActivity: MainActivity,
        val fonterFamily: FontFamily
): @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(p1: RowScope) {
        // Phones get a fixed size of 15, and tablets get utils.fontsizefortoppar. Both sizes pass
        // through getNonScaledSp.
        Text(
            text = mainActivity.resources.getString(R.string.daily_verse_copy),
            fontSize = if(!utils.isTabDevice(mainActivity)) 15.getNonScaledSp() else (utils.fontsizefortoppar.getNonScaledSp()),
            fontFamily = fonterFamily
        )
    }
}
