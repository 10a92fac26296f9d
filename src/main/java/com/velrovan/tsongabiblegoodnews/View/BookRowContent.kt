/*
 * Lays out one book row: a clickable Row with a colored index badge, the book title, an optional
 * reading-progress card and, except when APPTYPE is 2, a gray chapter-label card. Colors and sizes
 * are read on each composition from utils.sharedHelper, darkmode and utils.APPTYPE. Progress comes
 * from marker counts keyed by the book number that vm returns for the title, and tapping the row
 * runs BookshowpopsheetOpenBook for this index.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel

internal fun BookRowContent(
    index: Int,
    readName: List<Book>,
    mainActivity: MainActivity,
    navController: NavController,
    marker: mark_viewModel,
    vm: BibleViewModel,
): @Composable () -> Unit =
    {
        Row(
            modifier =
                androidx.compose.ui.Modifier
                    .padding(5.dp)
                    .clickable {
                        // Each click builds a new action object and invokes it, passing the list
                        // as a lambda that returns readName.
                        BookshowpopsheetOpenBook(index, { readName }, mainActivity, navController).invoke()
                    },
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            val context: Context = mainActivity
            // Dark mode forces a black badge, otherwise the stored theme color is used
            val themeColor = if (utils.sharedHelper.getBoolean(context, utils.dark)) "#000000" else utils.sharedHelper.getString(context, utils.theme)
            // parseColor accepts strings such as "#000000"; a stored theme value it cannot parse
            // makes it throw IllegalArgumentException, and that exception is not caught here.
            val bgColor = Color(android.graphics.Color.parseColor(themeColor))

            Card(
                modifier =
                    androidx.compose.ui.Modifier
                        .wrapContentSize()
                        .width(55.dp),
                shape = RoundedCornerShape(topStart = 0.dp, topEnd = 20.dp, bottomEnd = 20.dp, bottomStart = 0.dp),
                backgroundColor = bgColor,
                content = { BookshowpopsheetIndexLabel(index) },
            )

            Text(
                text = readName[index].title,
                modifier =
                    androidx.compose.ui.Modifier
                        .weight(1f)
                        .padding(start = 9.dp),
                color = if (utils.sharedHelper.getBoolean(context, utils.dark)) Color.White else Color.Black,
                fontSize = getNonScaledSp(if (utils.APPTYPE != 2) 20 else if (!utils.isTabDevice(context)) 17 else 20),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Start,
            )

            // The progress card appears only when marker has a non-zero count for this book; a
            // book with a zero count gets no card.
            if (marker.getCount(vm.getBookNum(readName[index].title)) != 0) {
                val count = marker.getCount(vm.getBookNum(readName[index].title))
                val chap = readName[index].chapter_count
                // Unlike the badge and title, which read the stored dark flag, this card follows
                // darkmode.value.
                val bg = if (darkmode.value) Color.Black else Color.White

                Card(
                    modifier =
                        androidx.compose.ui.Modifier
                            .wrapContentSize()
                            .padding(start = 0.dp, top = 5.dp, end = 20.dp, bottom = 5.dp),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = bg,
                    content = { ProgressPercentText(count, chap)() },
                )
            }

            // This card is drawn only when APPTYPE is not 2; the list is again passed as a lambda
            // that returns readName.
            if (utils.APPTYPE != 2) {
                Card(
                    modifier =
                        androidx.compose.ui.Modifier
                            .width(55.dp)
                            .padding(start = 9.dp, end = 5.dp),
                    backgroundColor = Color.Gray,
                    content = { BookshowpopsheetChapterLabel({ readName }, index) },
                )
            }
        }
    }
