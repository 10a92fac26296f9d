/*
 * Lays out one saved highlight, liveverseColor[i], as a column: a close box at the top right, the
 * verse text on its highlight colour, the reference, and a row of three buttons. Every click
 * handler is an action object built from the same list and index, so the removal, copying, opening
 * and sharing all happen in those actions, not here. The colour parsed once at the top tints the
 * close box, the text background and every button.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel

// Body of one highlight card: the verse on its highlight colour, its reference and
// copy/read/share buttons; the "x" asks to remove the highlight.
@Composable
fun HighLightedCardContent(
    versecondModel: verses_viewModel,
    liveverseColor: List<versecolorSaver>,
    i: Int,
    bookTitle: String?,
    verseContent: String?,
    mainActivity: MainActivity,
    fonterFamily: FontFamily,
    bibleSecondViewModels: BibleSecondViewModel,
    toast: MutableState<Boolean>,
    loadIssueHanlderMylibrary: MutableState<Boolean>,
    navController: NavHostController
) {
    // i must be a valid index into liveverseColor, and verseColor must be a string parseColor
    // accepts; otherwise composition throws.
    val highlight = Color(android.graphics.Color.parseColor(liveverseColor[i].verseColor))
    Column {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Aligned to the end of a full-width Box, the 20x25dp box sits at the right edge in
            // left-to-right layouts; RoundedCornerShape(0) keeps its corners square.
            Card(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(start = 1.dp, top = 4.dp, end = 4.dp, bottom = 2.dp)
                    .clickable(onClick = HighLightedSetAlertAction(liveverseColor, i))
                    .width(20.dp)
                    .height(25.dp),
                shape = RoundedCornerShape(0),
                backgroundColor = highlight
            ) {
                Text(text = "x", color = Color.Black, textAlign = TextAlign.Center)
            }
        }
        // Null verse text shows as empty. The text runs right to left only when the isarabic
        // string resource is exactly "true", so the direction follows the language resources, not
        // the verse.
        Text(
            text = verseContent.orEmpty(),
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp)
                .background(highlight),
            color = Color.Black,
            fontSize = getNonScaledSp(utils.textcontent),
            fontFamily = fonterFamily,
            textAlign = TextAlign.Justify,
            style = TextStyle(textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr)
        )
        // One is added to the stored chapter and verse before display; with numeric fields,
        // chapternum 2 and versenum 4 show as "Title 3 : 5". When utils.APPTYPE is 2 the chapter
        // is left out, giving "Title  : 5".
        Text(
            text = bookTitle.orEmpty() + " " + (if (utils.APPTYPE == 2) "" else (liveverseColor[i].chapternum + 1)) + " : " + (liveverseColor[i].versenum + 1),
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 10.dp, end = 10.dp),
            color = Color.Black,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontWeight = FontWeight.Bold,
            fontFamily = fonterFamily
        )
        // weight(1f) on each button splits the row equally among the three, and the padding
        // applied after it puts the 10dp gap inside each third.
        Row(modifier = Modifier.fillMaxWidth()) {
            // Each pair is a label resource and its click action; adding a pair adds a button, and
            // list order sets the left-to-right order.
            listOf(
                R.string.daily_verse_copy to HighLightedCopyAction(liveverseColor, i, bookTitle, verseContent, mainActivity, toast),
                R.string.daily_verse_read to HighLightedOpenAction(liveverseColor, i, loadIssueHanlderMylibrary, mainActivity, navController, bookTitle),
                R.string.daily_verse_share to HighLightedShareAction(liveverseColor, i, bookTitle, verseContent)
            ).forEach { (label, action) ->
                Button(
                    onClick = action,
                    modifier = Modifier
                        .weight(1f)
                        .padding(10.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = highlight)
                ) {
                    // On tablets the label takes utils.fontsizefortoppar, elsewhere a fixed 15,
                    // both passed through getNonScaledSp.
                    Text(
                        text = mainActivity.resources.getString(label),
                        color = Color.Black,
                        fontSize = (if (utils.isTabDevice(mainActivity)) utils.fontsizefortoppar else 15).getNonScaledSp(),
                        fontFamily = fonterFamily
                    )
                }
            }
        }
    }
}
