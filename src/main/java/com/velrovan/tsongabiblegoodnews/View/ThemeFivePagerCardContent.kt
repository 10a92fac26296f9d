/*
 * Draws one search result card from the shared allBooksContent list and the shared search field
 * word. The verse is highlighted where the search text first appears, ignoring case. The book
 * title is looked up in biblebooks by book number. The three buttons get handlers built from the
 * same index, so each action finds the entry again on its own.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp

// One search result, allBooksContent[index]: the verse with the searched word marked, its
// reference, then copy, read (opens it on the reading screen) and share.
@Composable
fun ThemeFivePagerCardContent(
    index: Int,
    mainActivity: MainActivity,
    fontFamily: FontFamily,
    keyboardController: SoftwareKeyboardController?,
    navController: NavHostController
) {
    // An index past the end of the results draws nothing instead of throwing.
    if (allBooksContent.size <= index) return
    val found = allBooksContent[index]
    Column(verticalArrangement = Arrangement.Top) {
        // Both sides are uppercased so the match ignores case, and only the first match is marked.
        // For example, "Love is patient" searched with "love" gives start 0 and marks characters 0
        // to 4.
        val start = found.content.uppercase().indexOf(word.text.uppercase())
        Text(
            text = buildAnnotatedString {
                append(found.content)
                // A start of -1 means no match. An empty search would match at 0 with zero length,
                // so it is excluded.
                if (start >= 0 && word.text.isNotEmpty()) {
                    addStyle(SpanStyle(background = Color.Yellow, color = Color.Red), start, start + word.text.length)
                }
            },
            modifier = Modifier.padding(20.dp),
            color = Color.Black,
            fontFamily = fontFamily,
            fontSize = utils.textcontent.nonScaledSp,
            textAlign = TextAlign.Justify,
            style = TextStyle(
                textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr
            )
        )
        // firstOrNull finds the title by book number, or gives null if none matches.
        val bookName = biblebooks.firstOrNull { it.book_num == found.book_num }?.title
        // Stored numbers are zero-based and shown one-based. For example, chapter_num 2 and
        // verse_num 15 show as "3:16". With APPTYPE 2 the chapter is left out, so the same verse
        // shows as ":16".
        Text(
            text = "- " + bookName + "  " + (if (utils.APPTYPE == 2) "" else found.chapter_num + 1) + ":" + (found.verse_num + 1),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            color = Color.Black,
            fontFamily = fontFamily,
            fontSize = utils.textcontent.nonScaledSp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End
        )
        // Each button has weight 1f, so the three split the row width evenly.
        Row(modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = CopyVerseAction(index, mainActivity), modifier = Modifier.weight(1f)) {
                CopyVerseIcon(mainActivity)
            }
            IconButton(onClick = OpenVerseAction(mainActivity, index, navController), modifier = Modifier.weight(1f)) {
                ReadVerseIcon(mainActivity)
            }
            IconButton(onClick = ShareVerseAction(keyboardController, index), modifier = Modifier.weight(1f)) {
                // ThemeFivePagerShareIcon returns a composable lambda, which is invoked here.
                ThemeFivePagerShareIcon(mainActivity)()
            }
        }
    }
}
