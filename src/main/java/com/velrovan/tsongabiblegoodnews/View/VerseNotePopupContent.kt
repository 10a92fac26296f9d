/*
 * Builds the body of a popup for one verse: a heading naming book, chapter and verse, the verse
 * text in a scrolling box, an editable note field, and the actions. The position comes from
 * utils.booknum, chapernum and verseIndex, and those same three values key every call on the
 * Note_viewModel. Saving passes the field's text to NoteInsert. The delete link appears only when
 * NoteChecker reports a note for that verse, and it calls NoteDelete. Every action ends by setting
 * commonpopupvariable to utils.closeCommonPopup, which closes the popup.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel

// Note popup for the selected verse: verse text, note field, save / delete / not now actions.
@Composable
internal fun VerseNotePopupContent(
    bibleViewModel: BibleViewModel,
    verseIndex: MutableState<Int>,
    fonterFamily: MutableState<FontFamily>,
    statuebarColor: Int,
    noter: Note_viewModel,
    mainActivity: MainActivity,
    verseContent: MutableState<String>,
    darkmode: MutableState<Boolean>
) {
  Column(modifier = Modifier.wrapContentHeight().fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
    // chapter number is left out for APPTYPE 2
    val currentVerseString: String = bibleViewModel.getBookname(utils.booknum.value) + " " + (if (utils.APPTYPE == 2) "" else chapernum.value + 1) + " : " + (verseIndex.value + 1)
    Text(text = currentVerseString, modifier = Modifier.padding(10.dp), fontSize = utils.textcontent.nonScaledSp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
    // The verse sits in a fixed 300dp box with its own scroll state, so a long verse scrolls
    // inside it instead of pushing the note field and actions down.
    Column(modifier = Modifier.height(300.dp).padding(top = 6.dp, bottom = 6.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Center) {
      Text(
          text = verseContent.value,
          modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
          fontSize = utils.textcontent.nonScaledSp,
          fontFamily = FontFamily(Font(R.font.regular)),
          textAlign = TextAlign.Justify,
          // right-to-left layout when the app language is Arabic
          style = TextStyle(textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr)
      )
    }
    // The field is bound to note: each edit replaces it through onValueChange, and its text is
    // what the save button stores.
    OutlinedTextField(
        value = note,
        onValueChange = { note = it },
        modifier = Modifier.height(150.dp).fillMaxWidth().padding(start = 20.dp, end = 20.dp),
        textStyle = TextStyle(fontSize = utils.fontsizefortoppar.nonScaledSp, fontFamily = fonterFamily.value),
        colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = Color.Gray, unfocusedBorderColor = Color.LightGray)
    )
    Spacer(modifier = Modifier.padding(7.dp))
    // Saving hands the current field text to NoteInsert under the same book, chapter and verse
    // keys, then closes the popup. The same call runs whether the label reads save or update.
    Button(
        onClick = {
          noter.NoteInsert(utils.booknum.value, chapernum.value, verseIndex.value, note.text)
          commonpopupvariable.value = utils.closeCommonPopup
        },
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor))
    ) {
      // The label asks NoteChecker about this verse and reads update when a note is found, save
      // otherwise.
      Text(
          text = if (noter.NoteChecker(utils.booknum.value, chapernum.value, verseIndex.value))
            mainActivity.getResources().getString(R.string.update)
          else
            mainActivity.getResources().getString(R.string.save),
          color = Color.White
      )
    }
    // Delete is offered only when NoteChecker finds a note for this verse, so a verse without one
    // shows just save and not now.
    if (noter.NoteChecker(utils.booknum.value, chapernum.value, verseIndex.value)) {
      val allnote: String = mainActivity.getResources().getString(R.string.delete_note)
      Text(
          text = allnote,
          modifier = Modifier.padding(10.dp).clickable {
            // Removes this verse's note and closes the popup in the same click.
            noter.NoteDelete(utils.booknum.value, chapernum.value, verseIndex.value)
            commonpopupvariable.value = utils.closeCommonPopup
          },
          color = Color.Red,
          fontSize = utils.fontsizefortoppar.nonScaledSp,
          fontFamily = FontFamily(Font(R.font.regular))
      )
    }
    val allnote: String = mainActivity.getResources().getString(R.string.not_now)
    // Not now closes the popup without calling the note store, so anything typed is not stored by
    // this action.
    Text(
        text = allnote,
        modifier = Modifier.padding(10.dp).clickable { commonpopupvariable.value = utils.closeCommonPopup },
        fontSize = utils.fontsizefortoppar.nonScaledSp,
        fontFamily = FontFamily(Font(R.font.regular))
    )
  }
}
