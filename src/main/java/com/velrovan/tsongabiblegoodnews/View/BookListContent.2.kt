/*
 * Builds the book list as a lazy-list builder: invoking it with a LazyListScope adds one entry per
 * Book in readName. Each visible entry is a card, green when its title matches the book name the
 * view model gives for utils.booknum, otherwise black or white by the dark preference. Inside, a
 * clickable row holds a theme-colored badge, the title, an optional mark-count card and, outside
 * APPTYPE 2, a gray side card. Clicks go to BookRowClick.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

/**
 * readName, mainActivity and navController are handed on to BookRowClick; vm and marker are only
 * read, for highlighting and mark counts.
 */
internal class BookListContent(
    private val readName: List<Book>,
    private val vm: BibleViewModel,
    private val mainActivity: MainActivity,
    private val navController: NavController,
    private val marker: mark_viewModel,
) : Function1<LazyListScope, Unit> {
    /**
     * As a Function1, an instance can be passed wherever a (LazyListScope) -> Unit is expected,
     * such as a LazyColumn content block.
     */
    override fun invoke(lazyColumn: LazyListScope) {

        val book_count = readName.size
        // Every index gets a list entry, even a hidden one, which simply composes nothing; with 66
        // books and the gate closed, indices 39 to 65 give 27 empty items.
        lazyColumn.items(book_count)
        { index ->
            // Books from index 39 on are shown only for APPTYPE 2 or when designSixOldTestamentIsEnable is 1
            if (!(utils.APPTYPE != 2 && utils.designSixOldTestamentIsEnable != 1 && index >= 39)) {
                Card(
                    modifier = Modifier.padding(7.dp),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = if (vm.getBookname(utils.booknum.value) == readName.get(
                            index
                        ).title
                    )
                        Color.Green else if (utils.sharedHelper!!.getBoolean(
                            mainActivity,
                            utils.dark
                        )
                    ) Color.Black else Color.White
                )
                {

                    Row(
                        modifier = Modifier
                            .padding(5.dp)
                            .clickable(
                                onClick = BookRowClick(index, readName, mainActivity, navController)
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    )
                    {
                        // In dark mode the badge is black; otherwise the stored theme string must
                        // be a format parseColor accepts, such as "#RRGGBB", or it throws
                        // IllegalArgumentException.
                        val badgeColor = Color(
                            android.graphics.Color.parseColor(
                                if (utils.sharedHelper!!.getBoolean(
                                        mainActivity,
                                        utils.dark
                                    )
                                ) "#000000" else utils.sharedHelper!!.getString(
                                    mainActivity,
                                    utils.theme
                                )
                            )
                        )

                        Card(
                            modifier = Modifier
                                .wrapContentSize()
                                .width(55.dp),

                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 20.dp,
                                bottomEnd = 20.dp,
                                bottomStart = 0.dp
                            ),
                            backgroundColor = badgeColor
                        )
                        {

                            BookTitleContent(index)

                        }

                        // weight(1f) gives the title the width left after the 55.dp badge and any
                        // side cards, pushing those cards to the right end; font size is 17 only
                        // for APPTYPE 2 on a non-tablet, else 20.
                        Text(
                            text = readName.get(index).title,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 9.dp),

                            color = if (utils.sharedHelper!!.getBoolean(
                                    mainActivity,
                                    utils.dark
                                )
                            ) Color.White else Color.Black,
                            fontSize =
                            getNonScaledSp(if (utils.APPTYPE != 2 || utils.isTabDevice(mainActivity)) 20 else 17),

                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Start
                        )
                        // A zero mark count for the book number looked up by title hides this
                        // card; 3 marks on a 50-chapter book pass 3 and 50 to
                        // ChapterCountCardContent.
                        if (marker.getCount(vm.getBookNum(readName.get(index).title)) != 0) {
                            val count = marker.getCount(vm.getBookNum(readName.get(index).title))
                            val chapterCount = readName.get(index).chapter_count
                            Card(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(
                                        top = 5.dp,
                                        end = 20.dp,
                                        bottom = 5.dp
                                    ),
                                shape = RoundedCornerShape(10.dp),
                                backgroundColor = if (darkmode.value) Color.Black else Color.White
                            )
                            { ChapterCountCardContent(count, chapterCount) }
                        }

                        if (!(utils.APPTYPE == 2))
                        {
                            Card(
                                modifier = Modifier
                                    .width(55.dp)
                                    .padding(
                                        start = 9.dp,
                                        end = 5.dp
                                    ),

                                backgroundColor = Color.Gray
                            )
                            {
                                BookCardContent(readName, index)

                            }
                        }

                    }

                }
            }
        }
    }
}
