/*
 * Shows the label for the save button of the new-playlist pop-up, in a fixed hex color and the
 * regular font: skip while the name field is empty, save once text is typed.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

import kotlin.jvm.internal.Ref

class AddNewPlaylistSaveText(
    private val searchFieldValue: Ref.ObjectRef<MutableState<String>>,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Reading the MutableState's value here makes Compose recompose this text as the user
        // types, so the label switches on the first character; the empty case matches the one
        // where the save action substitutes a numbered default name.
        if(searchFieldValue.element.value.isNullOrEmpty()){
            Text(
                text =  mainActivity.resources.getString(R.string.label_skip),
                color = Color( android.graphics.Color.parseColor("#15226D")),
                fontFamily = FontFamily(
                    Font(R.font.regular)
                )
            )

        }
        else {
            Text(
                text = mainActivity.resources.getString(R.string.label_save),
                color = Color( android.graphics.Color.parseColor("#15226D")),
                fontFamily = FontFamily(
                    Font(R.font.regular)
                )
            )
        }

    }
}
