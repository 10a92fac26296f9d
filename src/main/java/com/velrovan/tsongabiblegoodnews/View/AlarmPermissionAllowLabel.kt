/*
 * Shows the localized "allow" string as white, extra-bold text. Because the class is a composable
 * function taking a RowScope, an instance can be passed wherever row content is expected. The
 * RowScope argument is not used.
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

class AlarmPermissionAllowLabel(val mainActivity: MainActivity) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        Text(
            mainActivity.getResources().getString(R.string.allow),
            color = Color.White,
            fontFamily = FontFamily(Font(R.font.regular)),
            fontWeight = FontWeight.ExtraBold,
            fontSize = getNonScaledSp(utils.default_fontSize)
        )
    }
}
