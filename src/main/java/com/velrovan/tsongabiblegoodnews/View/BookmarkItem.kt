/*
 * Renders one bookmark as a coloured card and hands its buttons back to the caller. Copy, read and
 * share come in as lambdas, while the delete corner builds its own BookmarkDeleteAction from the
 * bookmark. The verse text and the book name arrive already resolved, so the card looks up neither
 * of them itself. Text sizes go through getNonScaledSp, and the verse's direction follows the
 * isarabic string resource.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel

// Card of one bookmark in the library: the verse, its reference and copy/read/share buttons;
// the "x" asks to delete it. no picks the card colour from LibararyBackGroundColorList.
@Composable
fun BookmarkItem(
    no: Int,
    item: Bookmarks,
    mainActivity: MainActivity,
    versecondModel: verses_viewModel,
    bibleSecondViewModels: BibleSecondViewModel,
    copyAction: () -> Unit,
    openAction: () -> Unit,
    shareAction: () -> Unit,
    bookname: String?,
    content: String?
) {
    // A single font family is built per composition and shared by every text on the card.
    val fonterFamily = FontFamily(Font(R.font.regular))
    // no must be a valid index into LibararyBackGroundColorList. The 15dp side and 10dp vertical
    // padding separate stacked cards.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = LibararyBackGroundColorList[no]
    ) {
        Column {
            // This full-width Box exists only so the delete square can be aligned to its end edge.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Padding comes before clickable, so the 1 to 4dp margins lie outside the touch
                // area. Width and height come last and size the white square to 20 by 25dp.
                Card(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(start = 1.dp, top = 4.dp, end = 4.dp, bottom = 2.dp)
                        .clickable(onClick = BookmarkDeleteAction(item))
                        .width(20.dp)
                        .height(25.dp),
                    shape = RoundedCornerShape(0),
                    backgroundColor = Color.White
                ) {
                    // The x uses the card's own colour, so it reads as cut out of the white
                    // square.
                    Text(text = "x", color = LibararyBackGroundColorList[no], textAlign = TextAlign.Center)
                }
            }
            // A null content shows as empty text. The direction is Rtl only when the isarabic
            // resource is exactly "true".
            Text(
                text = content.orEmpty(),
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                color = Color.White,
                fontSize = getNonScaledSp(utils.textcontent),
                fontFamily = fonterFamily,
                textAlign = TextAlign.Justify,
                style = TextStyle(textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr)
            )
            // Stored chapter and verse numbers are zero-based, so one is added to each. For
            // example, book "John" with chapternum 2 and versenum 15 gives "John 3 : 16". When
            // APPTYPE is 2 the chapter is dropped, giving "John  : 16" with a double space.
            Text(
                text = bookname.orEmpty() + " " + (if (utils.APPTYPE == 2) "" else (item.chapternum + 1)) + " : " + (item.versenum + 1),
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 10.dp, end = 10.dp),
                color = Color.White,
                fontSize = getNonScaledSp(utils.fontsizefortoppar),
                fontWeight = FontWeight.Bold,
                fontFamily = fonterFamily
            )
            // Each button has weight 1, so the three share the row width equally whatever their
            // label lengths.
            Row(modifier = Modifier.fillMaxWidth()) {
                // Pairs each label resource with its callback so one Button template serves all
                // three. The list order is the left-to-right order on screen.
                listOf(
                    R.string.daily_verse_copy to copyAction,
                    R.string.daily_verse_read to openAction,
                    R.string.daily_verse_share to shareAction
                ).forEach { (label, action) ->
                    Button(
                        onClick = action,
                        modifier = Modifier
                            .weight(1f)
                            .padding(10.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
                    ) {
                        // Tablets use fontsizefortoppar and phones a fixed 15. Here getNonScaledSp
                        // is called on the Int itself.
                        Text(
                            text = mainActivity.resources.getString(label),
                            fontSize = (if (utils.isTabDevice(mainActivity)) utils.fontsizefortoppar else 15).getNonScaledSp(),
                            fontFamily = fonterFamily
                        )
                    }
                }
            }
        }
    }
}
