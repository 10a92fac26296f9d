/*
 * Shows the localized report label as a Compose Text within a Row. The string is read from the
 * activity's resources on each composition and styled with the shared default size and regular
 * font.
 */
package com.velrovan.tsongabiblegoodnews.view.wallpaper

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils

class ReportLabel(private val mainActivity: MainActivity) {
    /**
     * Having RowScope as its receiver means it can only be called inside a Row.
     */
    @Composable

    operator fun RowScope.invoke() {

        val reportLabel = mainActivity.resources.getString(R.string.label_report)
        Text(
            text = reportLabel,
            fontSize = utils.default_fontSize.getNonScaledSp(),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }

}
