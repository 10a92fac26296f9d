/*
 * Row content slot that shows the localized share-as-text string in the regular font, at the
 * utils.default_fontSize size passed through getNonScaledSp.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

internal class ShareAsTextLabel(private val mainActivity: MainActivity): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // No color is given, so Material Text uses the current content color; the RowScope
        // argument is unused.
        Text(
            mainActivity.resources.getString(R.string.share_as_text),
            fontFamily = FontFamily(Font(R.font.regular)),
            fontSize = getNonScaledSp(utils.default_fontSize)
        )
    }
}
