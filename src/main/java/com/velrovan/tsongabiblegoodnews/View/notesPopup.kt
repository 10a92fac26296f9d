/*
 * Shows a dialog for writing, editing or deleting the note on one verse, keyed by utils.booknum,
 * chapernum and verseIndex. It draws nothing unless the shared commonpopupvariable equals
 * utils.addNotesPopup, so other code opens and closes it by setting that state. When the verse
 * keys change, a LaunchedEffect loads the stored note from Note_viewModel into the shared note
 * value, and the TextField then edits that value in place. Cancel and dismiss both use
 * NoteResetAction. Save and Delete are action objects built from the activity, the view model, the
 * verse index and darkmode.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel

// The add/edit note popup of the verse at utils.booknum, chapernum and verseIndex, open while
// commonpopupvariable is addNotesPopup. A saved note is loaded into the field for editing.
@Composable
fun notesPopup(mainActivity: MainActivity, verseIndex: MutableState<Int>, noter: Note_viewModel) {
    // The early return comes before LaunchedEffect, so the effect leaves composition when the
    // popup closes. Reopening the popup therefore starts a fresh load of the saved note.
    if (commonpopupvariable.value != utils.addNotesPopup) return
    // The keys are the three verse coordinates. Moving to another verse reruns the load, but
    // recompositions caused by typing do not, so the user's edits are not overwritten.
    LaunchedEffect(utils.booknum.value, chapernum.value, verseIndex.value) {
        // A verse with no saved note gets an empty field instead of null.
        note = TextFieldValue(noter.getNote(utils.booknum.value, chapernum.value, verseIndex.value) ?: "")
    }
    val fonterFamily = FontFamily(Font(R.font.regular))
    // The colour is chosen in order. Dark mode comes first. Next is the stored theme string,
    // unless it is null or empty. Last is a fallback that depends on whether utils.APPTHEME is 5.
    val themeColor = Color(android.graphics.Color.parseColor(
        if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#000000"
        else utils.sharedHelper.getString(mainActivity, utils.theme).takeUnless { it.isNullOrEmpty() }
            ?: if (utils.APPTHEME == 5) "#043153" else "#3e54af"
    ))
    // An unknown book number gives an empty title instead of an exception.
    val bookname = biblebooks.firstOrNull { it.book_num == utils.booknum.value }?.title.orEmpty()
    AlertDialog(
        onDismissRequest = NoteResetAction,
        shape = RoundedCornerShape(10.dp),
        buttons = {
            Card(backgroundColor = Color.White) {
                Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Chapter and verse are zero-based, so bookname "John", chapernum 2 and
                    // verseIndex 15 give "John 3 : 16". When utils.APPTYPE is 2 the chapter is
                    // left out, giving "John  : 16".
                    Text(
                        text = bookname + " " + (if (utils.APPTYPE == 2) "" else (chapernum.value + 1)) + " : " + (verseIndex.value + 1),
                        color = themeColor,
                        fontSize = getNonScaledSp(utils.fontsizefortoppar),
                        fontWeight = FontWeight.Bold,
                        fontFamily = fonterFamily
                    )
                    Text(
                        text = verseContent.value,
                        color = Color.Black,
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = fonterFamily
                    )
                    TextField(
                        value = note,
                        onValueChange = { note = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 120.dp),
                        placeholder = { Text(mainActivity.resources.getString(R.string.takenotes_str), fontFamily = fonterFamily) }
                    )
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                        // Delete is offered only when NoteChecker reports an existing note for
                        // this verse, and it is checked again on each recomposition.
                        if (noter.NoteChecker(utils.booknum.value, chapernum.value, verseIndex.value)) {
                            OutlinedButton(onClick = NoteDeleteAction(mainActivity, noter, verseIndex, darkmode)) {
                                Text(mainActivity.resources.getString(R.string.label_delete), color = Color.Red, fontFamily = fonterFamily)
                            }
                        }
                        OutlinedButton(onClick = NoteResetAction) {
                            Text(mainActivity.resources.getString(R.string.label_cancel), color = Color.Gray, fontFamily = fonterFamily)
                        }
                        // with(...) { Label() } calls Label with the NoteButtonLabel instance as
                        // its receiver, passing it the view model and verse index.
                        Button(
                            onClick = NoteSaveAction(mainActivity, verseIndex, noter, darkmode),
                            colors = ButtonDefaults.buttonColors(backgroundColor = themeColor)
                        ) {
                            with(NoteButtonLabel(noter, verseIndex, mainActivity)) { Label() }
                        }
                    }
                }
            }
        }
    )
}
