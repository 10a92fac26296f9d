/*
 * Renders the text of a note button inside a Row. Its wording depends on whether NoteChecker
 * reports a note for the current book, chapter and verse, so the same button reads as update when
 * that check is true and as save otherwise.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel

internal class NoteButtonLabel(private val noter: Note_viewModel,
                               private val verseIndex: MutableState<Int>,
                               private val mainActivity: MainActivity)  {
    @Composable
    fun RowScope.Label() {
        // Reading verseIndex.value during composition makes this label recompose when the verse
        // index changes.
        Text(
            text =
            if (noter.NoteChecker(
                    utils.booknum.value,
                    chapernum.value,
                    verseIndex.value
                )
            ) mainActivity.resources.getString(R.string.dialog_update) else mainActivity.resources.getString(
                R.string.save
            ),
            color = Color.White,
            fontSize = utils.fontsizefortoppar.getNonScaledSp(),
            fontFamily = FontFamily(
                Font(R.font.regular)
            )
        )
    }
}
