/*
 * Deletes the note for the current book, chapter and verse when invoked as a plain function. It
 * clears the note text, removes the local copy and, for a signed-in user, sends a delete request
 * with the same coordinates. It then moves the shared popup to the note-update state and recolours
 * the note icon from a fresh NoteChecker result.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel

internal class NoteDeleteAction (private val mainActivity: MainActivity,
                                private val noter: Note_viewModel,
                                private val verseIndex: MutableState<Int>,
                                private val darkmode: MutableState<Boolean>): () -> Unit {
    override fun invoke() {

        notespopupText = mainActivity.resources.getString(R.string.note_deleted)
        adchanger.value = false
        note = TextFieldValue("")

        noter.deleteNote(utils.booknum.value, chapernum.value, verseIndex.value)


        // The remote call runs only when USER_ID is stored and non-empty, and this guard is what
        // keeps the later !! from throwing.
        if ((utils.sharedHelper.getString(
                mainActivity,
                utils.USER_ID
            ) != null) && ((utils.sharedHelper.getString(
                mainActivity,
                utils.USER_ID
            ) != ""))) {

            DeleteDatasApi(
                mainActivity,
                "3",
                (utils.sharedHelper.getLong(
                    mainActivity,
                    "GLOBAL_APP_VERSION_ID"
                )).toString(),
                utils.booknum.value.toString(),
                chapernum.value.toString(),
                verseIndex.value.toString(),
                utils.sharedHelper.getString(
                    mainActivity,
                    utils.USER_ID
                )!!,
            )

        }

        commonpopupvariable.value = utils.closeCommonPopup
        commonpopupvariable.value = utils.NoteUpdate

        // Icon colour is red while NoteChecker still finds a note for the verse, otherwise white
        // in dark mode and black in light mode.
        setColorforNoteUpdateIcon(if (noter.NoteChecker(utils.booknum.value,
                chapernum.value, verseIndex.value))
            Color.Red else if (darkmode.value) Color.White else Color.Black)

        note = TextFieldValue("")
    }
}
