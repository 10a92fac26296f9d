/*
 * Shows the localized cancel text as a Compose Text inside a Row. The string is read from the
 * activity's resources on each composition and styled with the shared default font size and the
 * regular font resource.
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

class CancelLabel(private val mainActivity: MainActivity) {
    /**
     * The invoke operator takes RowScope as its receiver, so it can only be called from within a
     * Row's content.
     */
    @Composable

    operator fun RowScope.invoke() {

        val cancelLabel =
            mainActivity.resources.getString(R.string.choose_audio_texttospeech_cancel)
        Text(
            text = cancelLabel,
            fontSize = utils.default_fontSize.getNonScaledSp(),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }

}
