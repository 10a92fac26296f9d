/*
 * Shows the book list for the hamburger menu, built on menuBooksSheet with the readName passed in,
 * so the tapped index is a position in that same list. Unlike the menu screen's sheet, the chapter
 * count comes from vm.getChapterCount for the book number rather than from the book's own
 * chapter_count. The chapter popup opens through the counter flag after the shared book globals
 * are set. Closing launches a coroutine that sets bookListPopup_MenuScreenHome's target state to
 * false.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Books sheet of the hamburger menu: a book opens its chapter popup (counter).
@OptIn(ExperimentalPagerApi::class)
@Composable
fun menuscreenHomeBooksSheetContent(
    mainActivity: MainActivity,
    coroutineScope: CoroutineScope,
    setTheme: Int,
    pagerState: PagerState,
    readName: List<Book>,
    vm: BibleViewModel,
    darkmode: MutableState<Boolean>,
    counter: MutableState<Boolean>,
    menuscreen_to_home_loader: MutableState<Boolean>,
    navController: NavController,
    marker: mark_viewModel
) {
    menuBooksSheet(
        mainActivity, setTheme, pagerState, coroutineScope, readName, marker,
        onClose = { coroutineScope.launch { bookListPopup_MenuScreenHome.targetState = false } },
        onBook = { index ->
            booknumber = readName[index].book_num
            no_of_chapter = vm.getChapterCount(readName[index].book_num)
            booktitle_toalerttop = readName[index].title
            counter.value = true
        }
    )
}
