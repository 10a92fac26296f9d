/*
 * Shows the localized "no" string in light gray. It has no font weight, so it is lighter than the
 * extra-bold "allow" label. It can be passed as row content, and the RowScope argument is not
 * used.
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

class AlarmPermissionNoLabel(val mainActivity: MainActivity) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        Text(
            mainActivity.getResources().getString(R.string.no),
            color = Color.LightGray,
            fontFamily = FontFamily(Font(R.font.regular)),
            fontSize = getNonScaledSp(utils.default_fontSize)
        )
    }

}
