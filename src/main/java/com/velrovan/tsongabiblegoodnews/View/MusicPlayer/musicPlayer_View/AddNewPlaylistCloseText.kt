/*
 * Renders the gray close label for a row, taking the localized string from the activity's
 * resources and using the app's regular font.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

/**
 * Holds the activity only to look up the string resource when the text is composed.
 */
class AddNewPlaylistCloseText(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = mainActivity.resources.getString(R.string.close),
            color =  Color.Gray,
            fontFamily = FontFamily(
                Font(R.font.regular)
            )
        )
    }
}
