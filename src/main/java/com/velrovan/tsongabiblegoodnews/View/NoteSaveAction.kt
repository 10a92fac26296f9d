/*
 * Saves the note text typed for the current verse when invoked. It asks NoteChecker first to
 * choose between updating an existing note and inserting a new one. Each branch writes locally,
 * repeats the change through a remote call only for a signed-in user, then sets the popup message
 * and state and recolours the note icon. Blank input only shows a toast, and the text field is
 * cleared on every path.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel
import java.util.Calendar

/**
 * Book and chapter are not held here; they are read from shared outside state each time invoke
 * runs.
 */
internal class NoteSaveAction (private val mainActivity: MainActivity,
                              private val verseIndex: MutableState<Int>,
                              private val noter: Note_viewModel,
                              private val darkmode: MutableState<Boolean>,

) : () -> Unit {
    override fun invoke() {

        // isNotBlank rejects both empty and whitespace-only text, so input such as "   " goes to
        // the toast branch.
        if (note.text.isNotBlank()) {
        val calendar = Calendar.getInstance()
        // Built before the branch but used only on the insert path. It carries 0, the trimmed
        // text, the current time in milliseconds and the checkForInternet result.
        val noteEntity =
            NoteEntity(0, utils.booknum.value, chapernum.value, verseIndex.value,
            note.text.trim(), calendar.timeInMillis,checkForInternet(mainActivity))
        // An existing note for this verse is updated, otherwise a new one is inserted
        if (noter.NoteChecker(
                utils.booknum.value,
                chapernum.value,
                verseIndex.value
            )
        ) {
            val calendar = Calendar.getInstance()
            // The update passes the trimmed text and a fresh timestamp, so "  hello " is stored as
            // "hello".
            noter.updateNote(
                utils.booknum.value, chapernum.value,
                verseIndex.value, note.text.trim(), calendar.timeInMillis
            )

            // USER_ID must be stored and non-empty before any remote call, which is what keeps the
            // !! below from throwing.
            if ((utils.sharedHelper.getString(
                    mainActivity,
                    utils.USER_ID
                ) != null) && ((utils.sharedHelper.getString(
                    mainActivity,
                    utils.USER_ID
                ) != ""))) {

                updateNoteApi(
                    mainActivity,

                    (utils.sharedHelper.getLong(
                        mainActivity,
                        "GLOBAL_APP_VERSION_ID"
                    )).toString(),
                    utils.booknum.value.toString(),
                    chapernum.value.toString(),
                    verseIndex.value.toString(),
                    note.text.trim(),
                    utils.sharedHelper.getString(
                        mainActivity,
                        utils.USER_ID
                    )!!,
                )

            }

            notespopupText = mainActivity.resources.getString(R.string.notesupdated)
            // The popup is set to closeCommonPopup and then to NoteUpdate, so it ends in the
            // note-update state carrying the updated message.
            commonpopupvariable.value = utils.closeCommonPopup
            adchanger.value = false
            commonpopupvariable.value = utils.NoteUpdate
            setColorforNoteUpdateIcon(
                if (noter.NoteChecker(
                        utils.booknum.value,
                        chapernum.value,
                        verseIndex.value
                    )
                ) Color.Red else if (darkmode.value) Color.White else Color.Black
            )
        } else {

            notespopupText = mainActivity.resources.getString(R.string.notesaved)
            noter.InsertNote(noteEntity)

            if ((utils.sharedHelper.getString(
                    mainActivity,
                    utils.USER_ID
                ) != null) && ((utils.sharedHelper.getString(
                    mainActivity,
                    utils.USER_ID
                ) != ""))) {
                // The remote store sends the entity's trimmed note along with the device id, the
                // platform, the app name and the verse coordinates.
                SocialService_ApiStore(
                    mainActivity,
                    "3",
                    utils.GetDevice_UDID(mainActivity),
                    "android",
                    mainActivity.resources.getString(R.string.app_name),
                    noteEntity.note,"",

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

            adchanger.value = false

            notespopupText = mainActivity.resources.getString(R.string.notesaved)
            commonpopupvariable.value = utils.NoteUpdate

            // Colour is chosen as on the update path: red when NoteChecker now finds a note,
            // otherwise white or black depending on dark mode.
            setColorforNoteUpdateIcon(if (noter.NoteChecker(utils.booknum.value,
                    chapernum.value, verseIndex.value))
                Color.Red else if (darkmode.value) Color.White else Color.Black)

        }
         } else {
            utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.please_enter_something))
         }

        // Runs after both branches and after the toast, so the field is emptied even when nothing
        // was saved.
        note = TextFieldValue("")
    }
}
