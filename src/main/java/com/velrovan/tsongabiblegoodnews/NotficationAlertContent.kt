/*
 * Lays out the body of the push-notification dialog in one centred column, and shows each optional
 * part only when its input is present. The title row pairs the text with a close icon whose
 * handler comes from NotficationAlertDismiss, built from the same open state and activity. For
 * type "2" the 1-based book, chapter and verse strings are parsed, shifted to the zero-based
 * indices that verse_viewModel and BibleViewModel take, checked, and only then looked up. The
 * button's handler comes from NotficationAlertAction, which gets the raw reference strings, not
 * the shifted numbers.
 */
package com.velrovan.tsongabiblegoodnews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

/**
 * Body of the push-notification dialog (NotficationAlert): title with a close icon, the image, the
 * verse that a type "2" notification names (book, chapter and verse are 1-based), the description
 * and the action button when the type has a label.
 */
@Composable
fun notficationAlertContent(
    NOTIFICATIONTITTLE: String,
    NOTIFICATIONIMAGE: String,
    NOTIFICATIONTYPE: String,
    verseviewmodel: verse_viewModel,
    booknum: String,
    chapernum: String,
    versenum: String,
    bibleViewModel: BibleViewModel,
    NOTIFICATIONDEC: String,
    open: MutableState<Boolean>,
    mainActivity: MainActivity,
    bcolor: Int,
    NOTIFICATIONDEEPLINK: String,
    navController: NavController,
    textButton: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box puts the title at the start and the icon at the end. The title's 30dp end
        // padding keeps a long title from running under the close icon.
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = NOTIFICATIONTITTLE,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(end = 30.dp),
                color = Color.Black,
                fontSize = getNonScaledSp(utils.fontsizefortoppar),
                fontWeight = FontWeight.Bold
            )
            // The click handler is the lambda that NotficationAlertDismiss returns for this
            // dialog's open state and activity.
            Icon(
                Icons.Filled.Close,
                contentDescription = "",
                tint = Color.Black,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = NotficationAlertDismiss(open, mainActivity))
            )
        }
        // An empty image string leaves the image out. Fit scales the picture to fit the 200dp-high
        // box and keeps its aspect ratio.
        if (NOTIFICATIONIMAGE.isNotEmpty()) {
            AsyncImage(
                model = NOTIFICATIONIMAGE,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .padding(top = 10.dp),
                contentScale = ContentScale.Fit
            )
        }
        // toIntOrNull gives null for an empty or non-numeric string. The check below then skips
        // the verse block instead of throwing.
        val book = booknum.toIntOrNull()
        val chapter = chapernum.toIntOrNull()
        val verse = versenum.toIntOrNull()
        // All three numbers must parse, and checkverse must accept the zero-based triple, before
        // getverse is called. For example "43", "3", "16" is looked up as 42, 2, 15. Any other
        // type, or a reference that fails either test, shows no verse.
        if (NOTIFICATIONTYPE == "2" && book != null && chapter != null && verse != null &&
            verseviewmodel.checkverse(book - 1, chapter - 1, verse - 1)
        ) {
            Text(
                text = verseviewmodel.getverse(book - 1, chapter - 1, verse - 1),
                modifier = Modifier.padding(top = 10.dp),
                color = Color.Black,
                fontSize = getNonScaledSp(utils.default_fontSize),
                textAlign = TextAlign.Center
            )
            // The book name comes from the zero-based index, but the chapter and verse are shown
            // as parsed, so the line reads like "Name 3:16" in the bcolor colour.
            Text(
                text = bibleViewModel.getBookname(book - 1) + " " + chapter + ":" + verse,
                modifier = Modifier.padding(top = 5.dp),
                color = Color(bcolor),
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight = FontWeight.Bold
            )
        }
        // An empty description string hides this text.
        if (NOTIFICATIONDEC.isNotEmpty()) {
            Text(
                text = NOTIFICATIONDEC,
                modifier = Modifier.padding(top = 10.dp),
                color = Color.Black,
                fontSize = getNonScaledSp(utils.default_fontSize),
                textAlign = TextAlign.Center
            )
        }
        // With an empty label there is no button, so the action is unreachable from this dialog.
        if (textButton.isNotEmpty()) {
            Button(
                onClick = NotficationAlertAction(
                    mainActivity, NOTIFICATIONTYPE, chapernum, booknum, NOTIFICATIONDEEPLINK,
                    open, navController, bibleViewModel, versenum
                ),
                modifier = Modifier.padding(top = 10.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(bcolor))
            ) {
                // NotficationAlertButtonText returns a RowScope content lambda, which is called
                // here with the Button's own RowScope as receiver.
                NotficationAlertButtonText(textButton)(this)
            }
        }
    }
}
