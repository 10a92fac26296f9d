/*
 * Shows the localized privacy policy label as a Compose Text inside a Row. The string comes from
 * the activity's resources on each composition and is styled with the shared default font size and
 * regular font.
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

class PrivacyLabel(private val mainActivity: MainActivity) {
    /**
     * Having RowScope as its receiver limits calls to a Row's content lambda.
     */
    @Composable

    operator fun RowScope.invoke() {

        val labelPrivacy = mainActivity.resources.getString(R.string.label_privacy_policy)
        Text(
            text = labelPrivacy,
            fontSize = utils.default_fontSize.getNonScaledSp(),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }

}
