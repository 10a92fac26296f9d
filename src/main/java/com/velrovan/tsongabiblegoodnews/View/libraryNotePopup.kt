/*
 * Shows a saved note in a dialog with the verse reference, the verse text and the note itself.
 * These are read from the shared noteEntityObject, tempBookName and verseContentForNotePopup,
 * which the caller sets before turning show on. Closing goes only through show, either by a tap
 * outside or by the dismiss button.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

// The library's note popup: the note card that NoteEditAction picked, shown in full while show is true.
@Composable
fun libraryNotePopup(mainActivity: MainActivity, fonterFamily: FontFamily, statuebarColor: Int, show: MutableState<Boolean>) {
    // Copied to a local value so that the null check below can smart-cast it.
    val item = noteEntityObject
    // Nothing is drawn while the dialog is hidden or when no note has been picked, so setting show
    // without a note does nothing.
    if (!show.value || item == null) return
    AlertDialog(
        onDismissRequest = { show.value = false },
        shape = RoundedCornerShape(10.dp),
        buttons = {
            Card(backgroundColor = Color.White) {
                // The column scrolls, so a long verse and note stay reachable inside the dialog.
                Column(
                    modifier = Modifier
                        .padding(10.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Chapter and verse are stored 0-based and shown 1-based. For example,
                    // chapternum 2 and versenum 4 give "Name 3 : 5". When APPTYPE is 2 the chapter
                    // is left out, giving "Name  : 5".
                    Text(
                        text = tempBookName + " " + (if (utils.APPTYPE == 2) "" else (item.chapternum + 1)) + " : " + (item.versenum + 1),
                        color = Color(statuebarColor),
                        fontSize = getNonScaledSp(utils.fontsizefortoppar),
                        fontWeight = FontWeight.Bold,
                        fontFamily = fonterFamily
                    )
                    Text(text = verseContentForNotePopup, color = Color.Black, fontSize = getNonScaledSp(utils.default_fontSize), fontFamily = fonterFamily)
                    // The note uses a fixed size of 20 in bold instead of utils.default_fontSize.
                    Text(text = item.note, color = Color.Black, fontSize = getNonScaledSp(20), fontWeight = FontWeight.Bold, fontFamily = fonterFamily)
                    Button(
                        onClick = { show.value = false },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor)),
                        content = { DismissLabelContent(mainActivity)(this) }
                    )
                }
            }
        }
    )
}
