/*
 * Builds one tappable row of the book list from four pieces: a themed card with the one-based book
 * number, the title filling the spare width, a progress card, and a gray card with the chapter
 * count. The progress card appears only once some chapters of that book are marked. Every piece
 * reads the same book through index from the shared list holder. The progress figures come from
 * the mark view model, keyed by the book number that the Bible view model returns for the title.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Color
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import kotlin.jvm.internal.Ref

//This composable function is the row content, which consist of
//book number, book title, progress rectangular box with progress text, and chapter count
@Composable
fun BookRowContent(
    index: Int,
    readName: Ref.ObjectRef<List<Book>>,
    mainActivity: MainActivity,
    marker: Ref.ObjectRef<mark_viewModel>,
    vm: Ref.ObjectRef<BibleViewModel>
) {
    // The whole row is the tap target and passes the same index and list to BookMenuAction.
    Row(
        Modifier
            .padding(5.dp)
            .clickable(
                enabled = true,
                onClick = {
                    //Called on book row click
                    BookMenuAction(index, readName.element)()
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In dark mode the number card is black. Otherwise its colour is the string stored under
        // utils.theme, which must be a colour string Color.parseColor accepts, such as a #RRGGBB
        // hex value; if not, it throws IllegalArgumentException.
        Card(

            modifier = Modifier
                .wrapContentSize()
                .width(55.dp),
            shape = RoundedCornerShape(
                topStart = 0.dp, topEnd = 20.dp,
                bottomEnd = 20.dp, bottomStart = 0.dp
            ),
            backgroundColor = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) ComposeColor(Color.parseColor("#000000"))
            else ComposeColor(
                Color.parseColor(
                    utils.sharedHelper.getString(
                        mainActivity,
                        utils.theme
                    )
                )
            )
        ) {
            BookChapterNumberText(index)
        }
        // weight(1f) lets the title take whatever width the fixed 55 dp cards and the progress
        // card leave. Its font size is 17 when APPTYPE is 2 on a non-tablet device, and 20
        // otherwise.
        Text(
            readName.element[index].title,
            Modifier
                .weight(1f)
                .padding(start = 9.dp)
            ,

            color =  if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) ComposeColor.White else ComposeColor.Black
            ,
            fontSize = getNonScaledSp(if(utils.APPTYPE == 2 && !utils.isTabDevice(mainActivity)) 17 else 20),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(com.velrovan.tsongabiblegoodnews.R.font.regular)),
            textAlign = TextAlign.Start
        )

        // Progress is shown only when the mark count for this book is non-zero. The count is
        // fetched again below with the same book number.
        if (marker.element.getCount(vm.element.getBookNum(readName.element[index].title))!= 0) {
            val getcounter = Ref.IntRef()
            getcounter.element = marker.element.getCount(vm.element.getBookNum(readName.element[index].title))
            val totCoun = Ref.IntRef()
            // The book's chapter_count becomes the denominator of the percentage.
            totCoun.element = readName.element[index].chapter_count

            // This card follows darkmode.value, cast to Boolean, rather than the stored dark flag
            // read for the number card and the title.
            val background: ComposeColor = if (darkmode.value as Boolean) {
                ComposeColor.Black
            } else {
                ComposeColor.White
            }
            Card(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 5.dp, end = 20.dp, bottom = 5.dp),
                shape = RoundedCornerShape(10.dp),
                backgroundColor = background
            ) {
                BookProgressText(getcounter, totCoun)
            }
        }

        // The fixed 55 dp width keeps the count card the same size in every row, whatever the
        // title length.
        Card(
            modifier = Modifier
                .width(55.dp)
                .padding(start = 9.dp, end = 5.dp),
            backgroundColor = ComposeColor.Gray
        ) {
            BookChapterCountText(readName, index)
        }
    }
}
