package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp

// Label of the cancel button.
internal fun cancelButtonLabel(
    mainActivity: MainActivity
): @Composable RowScope.() -> Unit = {
    Text(
        text = mainActivity.resources.getString(R.string.choose_audio_texttospeech_cancel),
        color = Color.White,
        fontSize = utils.font.nonScaledSp,
        fontFamily = FontFamily(Font(R.font.regular))
    )
}
