/*
 * The two public entry points, one per testament, differ only in the click handler they build:
 * OldTestamentBooksClick or NewTestamentBookClick. Both pass that handler to one private row. The
 * row reads its book from readName by index. It compares the book with utils.booknum to mark the
 * book being read, and asks the mark view model how many chapters are marked. The row also reads
 * the shared darkmode and utils.APPTYPE values, so a change to any of these recomposes every row.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope

// Rows of the book list popup: readName[index] with its number on the theme colour
// (background_color), its title, the share of its chapters marked as read and its chapter count.
// A tap opens the book's chapter list (APPTYPE 2: the book itself).

@Composable
fun oldTestamentbooks(
    index: Int, mainActivity: MainActivity, scope: CoroutineScope, pagerStateforlazycolumn: LazyListState,
    verModel: verse_viewModel, marker: mark_viewModel, fontfamily: FontFamily, background_color: String,
    modeColor: Color, bookfontsize: TextUnit
) {
    // The click handler is built here, on each composition, for the same index. This keeps the
    // shared row unaware of which testament it belongs to.
    testamentBookRow(index, OldTestamentBooksClick(index, mainActivity, verModel, scope, pagerStateforlazycolumn),
        marker, fontfamily, background_color, modeColor, bookfontsize)
}

@Composable
fun NewTestamentbooks(
    index: Int, mainActivity: MainActivity, scope: CoroutineScope, pagerStateforlazycolumn: LazyListState,
    verModel: verse_viewModel, marker: mark_viewModel, fontfamily: FontFamily, background_color: String,
    modeColor: Color, bookfontsize: TextUnit
) {
    // Same row as the old testament one; only the click factory differs.
    testamentBookRow(index, NewTestamentBookClick(index, mainActivity, verModel, scope, pagerStateforlazycolumn),
        marker, fontfamily, background_color, modeColor, bookfontsize)
}

@Composable
private fun testamentBookRow(
    index: Int, onClick: () -> Unit, marker: mark_viewModel, fontfamily: FontFamily, background_color: String,
    modeColor: Color, bookfontsize: TextUnit
) {
    // index is expected to be a valid position in readName, the same list the chapter label reads
    // below.
    val book = readName[index]
    // The highlighted card has a fixed light background. That is why the title below is forced to
    // black for that book even in dark mode.
    Card(
        modifier = Modifier.padding(7.dp),
        shape = RoundedCornerShape(10.dp),
        // The book being read stands out
        backgroundColor = if (book.book_num == utils.booknum.value) Color(android.graphics.Color.parseColor("#FFEAEF"))
        else if (darkmode.value) Color.Black else Color.White
    ) {
        // Only the inner row takes taps, so the card's 7.dp outer padding does not respond.
        Row(modifier = Modifier.padding(5.dp).clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            // The number sits on a fixed 55.dp tab rounded on its right side only. parseColor
            // throws if background_color is not a colour string.
            Card(
                modifier = Modifier.wrapContentSize().width(55.dp),
                shape = RoundedCornerShape(topStart = 0.dp, topEnd = 20.dp, bottomEnd = 20.dp, bottomStart = 0.dp),
                backgroundColor = Color(android.graphics.Color.parseColor(background_color))
            ) {
                BookshowpopsheetIndexLabel(index)
            }
            // weight(1f) gives the title all the width left over after the fixed-width number and
            // chapter cards.
            Text(
                text = book.title,
                modifier = Modifier.weight(1f).padding(start = 9.dp),
                color = if (book.book_num == utils.booknum.value) Color.Black else modeColor,
                fontSize = bookfontsize,
                fontWeight = FontWeight.Bold,
                fontFamily = fontfamily,
                textAlign = TextAlign.Start
            )
            // The marked-chapter count for this book number is queried again on every
            // recomposition of the row.
            val count = marker.getCount(book.book_num)
            // The progress label appears only when both values are nonzero. For example, 3 marked
            // chapters of 12 passes 3 and 12, while 0 marked shows nothing.
            if (count != 0 && book.chapter_count != 0) {
                BookshowpopsheetProgressLabel({ count }, { book.chapter_count })
            }
            // With APPTYPE 2 the chapter card is dropped, so the title and progress share the row.
            if (utils.APPTYPE != 2) {
                Card(modifier = Modifier.width(55.dp).padding(start = 9.dp, end = 5.dp), backgroundColor = Color.Gray) {
                    // The label receives the whole list as a lambda plus the index, and picks out
                    // this book's chapters itself.
                    BookshowpopsheetChapterLabel({ readName }, index)
                }
            }
        }
    }
}
