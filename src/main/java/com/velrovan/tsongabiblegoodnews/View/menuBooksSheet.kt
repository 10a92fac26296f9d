/*
 * Provides the shared book and chapter pickers for the menu screens. menuBooksSheet lists the
 * books and passes the tapped book's list position to the caller. The caller copies that book's
 * number, chapter count and title into the shared booknumber, no_of_chapter and
 * booktitle_toalerttop before opening a chapter popup. menuChapterGrid then reads those globals to
 * draw its numbers, so they must be set before the grid is shown. openMenuChapter stores the
 * picked chapter as the reading position and navigates home.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Book list of the menu screens: a page per testament (the Old Testament is the first 39 books; a
 * Quran has one page), each book with its chapters read and its chapter count. onBook gets the
 * book's index in books.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun menuBooksSheet(
    mainActivity: MainActivity,
    colorcode: Int,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    books: List<Book>,
    marker: mark_viewModel,
    onClose: () -> Unit,
    onBook: (Int) -> Unit
) {
    // APPTYPE 1 gives two tabs; any other app type gets a single page titled with the bible
    // string.
    val pages = if (utils.APPTYPE == 1) listOf(R.string.oldtestament, R.string.newtestament) else listOf(R.string.bible)
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Tapping a tab animates the pager to that page, and the tab of the current page is
            // drawn extra bold.
            pages.forEachIndexed { page, label ->
                Text(
                    text = mainActivity.getString(label),
                    modifier = Modifier
                        .weight(1f)
                        .clickable { coroutineScope.launch { pagerState.animateScrollToPage(page) } }
                        .padding(12.dp),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontWeight = if (pagerState.currentPage == page) FontWeight.ExtraBold else FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = "", tint = Color.White)
            }
        }
        // There is one pager page per tab, so each page number matches its tab index.
        HorizontalPager(count = pages.size, state = pagerState, modifier = Modifier.weight(1f)) { page ->
            val indexes = when {
                utils.APPTYPE != 1 -> books.indices.toList()
                page == 0 -> books.indices.filter { it < 39 }
                else -> books.indices.filter { it >= 39 }
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(indexes) { index ->
                    val book = books[index]
                    // Card colours follow the global darkmode state rather than a parameter.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                            .clickable { onBook(index) },
                        shape = RoundedCornerShape(10.dp),
                        backgroundColor = if (darkmode.value) Color.Black else Color.White
                    ) {
                        Row(
                            modifier = Modifier.padding(12.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = book.title,
                                modifier = Modifier.weight(1f),
                                color = if (darkmode.value) Color.White else Color(colorcode),
                                fontSize = getNonScaledSp(utils.default_fontSize),
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                            // Shows what marker.getCount returns for book_num over chapter_count.
                            // For example, 3 and 50 show "3/50".
                            Text(
                                text = "${marker.getCount(book.book_num)}/${book.chapter_count}",
                                color = Color.Gray,
                                fontSize = getNonScaledSp(utils.fotnsizeSmall)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Chapter numbers of the book chosen in menuBooksSheet (booknumber, no_of_chapter,
 * booktitle_toalerttop), the chapters marked as read filled in; onChapter gets the 0-based chapter.
 */
@Composable
fun menuChapterGrid(mainActivity: MainActivity, marker: mark_viewModel, onChapter: (Int) -> Unit) {
    // Uses the same theme lookup and fallback as the block screen; this colour fills the cards of
    // read chapters.
    val themeColor = Color(android.graphics.Color.parseColor(
        utils.sharedHelper.getString(mainActivity, utils.theme).takeUnless { it.isNullOrEmpty() } ?: "#043153"
    ))
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 50.dp)) {
        Text(
            text = booktitle_toalerttop,
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            color = Color.Black,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular))
        )
        LazyColumn {
            // Chapters are laid out in rows of five, so 12 chapters give rows 0–4, 5–9 and 10–11.
            // If no_of_chapter is 0, only the title is drawn.
            items((0 until no_of_chapter).chunked(5)) { row ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    row.forEach { chapter ->
                        val read = marker.finder(booknumber, chapter)
                        Card(
                            modifier = Modifier
                                .weight(1f)
                                .padding(5.dp)
                                .clickable { onChapter(chapter) },
                            backgroundColor = if (read) themeColor else Color.White,
                            shape = RoundedCornerShape(5.dp)
                        ) {
                            Text(
                                text = (chapter + 1).toString(),
                                modifier = Modifier.padding(10.dp),
                                color = if (read) Color.White else Color.Black,
                                fontSize = getNonScaledSp(utils.default_fontSize)
                            )
                        }
                    }
                    // Short last rows are padded with weighted spacers so their cards keep a fifth
                    // of the width. For example, the row 10–11 gets three spacers.
                    repeat(5 - row.size) { androidx.compose.foundation.layout.Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
}

// Opens the chosen chapter on the reading screen (book and chapter go through the stored
// position, as "continue reading" does), with the loader shown until it opens.
fun openMenuChapter(mainActivity: MainActivity, navController: androidx.navigation.NavController,
                    chapter: Int, loader: androidx.compose.runtime.MutableState<Boolean>) {
    // Saved under the keys the reading position is read from; the chapter is kept 0-based here.
    utils.sharedHelper.putInt(mainActivity, utils.booknum_key, booknumber)
    utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapter)
    // libearyChapterNo takes the 1-based number, so chapter 0 becomes 1.
    utils.libearyChapterNo = chapter + 1
    loader.value = true
    // Navigation is posted 500ms later on the main looper, so the loader set just above can be
    // drawn first.
    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
        // The four trailing path segments are passed as that literal text.
        navController.navigate(com.velrovan.tsongabiblegoodnews.navigation.Screen.home.route + "/null /null /null /null")
    }, 500)
}
