/*
 * Row content slot that shows the localized daily-verse-share string in white, in the regular
 * font, at the utils.textcontent size passed through getNonScaledSp.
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

internal class DailyVerseShareLabel(private val mainActivity: MainActivity) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // The RowScope argument is never used; it only lets an instance be passed where RowScope
        // content is expected.
        Text(text = mainActivity.resources.getString(R.string.daily_verse_share), color = Color.White, fontSize = getNonScaledSp(utils.textcontent), fontFamily = FontFamily(Font(R.font.regular)))
    }
}
