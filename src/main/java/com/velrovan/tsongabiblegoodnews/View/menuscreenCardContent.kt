/*
 * Connects the menu screen's book list to its chapter popup. It hands menuBooksSheet the shared
 * readName list. On a tap it copies that book's number, chapter count and title into the globals
 * menuChapterGrid reads, then sets commonpopupvariable to the chapter-count popup value. The same
 * readName is both listed and indexed, so the index from the sheet picks the tapped book. Closing
 * goes to LaunchMenuBooksHide, with the scope held in a Ref.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Books sheet of the menu screen: a book opens its chapter popup.
@OptIn(ExperimentalPagerApi::class)
@Composable
fun menuscreenCardContent(
    mainActivity: MainActivity,
    colorcode: Int,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    menuscreen_to_home_loader: MutableState<Boolean>,
    navController: NavController,
    marker_Model: mark_viewModel
) {
    menuBooksSheet(
        mainActivity, colorcode, pagerState, coroutineScope, readName, marker_Model,
        onClose = LaunchMenuBooksHide(Ref.ObjectRef<CoroutineScope>().apply { element = coroutineScope }),
        onBook = { index ->
            booknumber = readName[index].book_num
            no_of_chapter = readName[index].chapter_count
            booktitle_toalerttop = readName[index].title
            commonpopupvariable.value = utils.theme_two_numberofchapterCount_popup
        }
    )
}
