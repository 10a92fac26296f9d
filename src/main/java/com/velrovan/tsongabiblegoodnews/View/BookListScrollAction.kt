/*
 * Toggles the book list popup when run as a no-argument function. It does nothing on the reading
 * plan description screen. Otherwise it picks the testament page from the current book number,
 * animates the pager to that page, and then flips the popup's target state. Opening the popup also
 * scrolls the matching testament list to the current book. All animation runs in coroutines on the
 * given scope.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.booknum
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.readingplanScreenHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BookListScrollAction(
    private val coroutineScope: CoroutineScope,
    private val verseLazyrowscrollstate: PagerState,
    private val oldtestmentbooklazycolumn: LazyListState,
    private val newtestmentbooklazycolumn: LazyListState,
) : () -> Unit {
    override fun invoke() {
        // Taps on the reading plan description screen do nothing.
        if (readingplanScreenHandler != Screen.readingplansdesc.route) {
            if (objectForNavigationHelper == 1) {
                objectForNavigationHelper = 0
            }
            // Read before any coroutine launches, so the later check sees the popup state as it
            // was when the action ran, not as changed by the launched coroutines.
            val wasOpen = bookListPopup.currentState
            try {
                var bookList = 0 // default 0 means oldtestment(viewpager also have two pages 0 as Oldtestment)

                // Example: booknum 38 gives page 0 and booknum 39 gives page 1.
                if (booknum.value < 39) { // books below 39 belong to the oldtestment page
                    bookList = 0
                } else {
                    bookList = 1
                }
                // The pager finishes its animation before the target state changes, because both
                // steps run in order inside one coroutine.
                if (bookListPopup.currentState) {
                    coroutineScope. launch {
                        verseLazyrowscrollstate.animateScrollToPage(bookList)
                        bookListPopup.targetState = false
                    }
                } else {
                    coroutineScope.launch {
                        verseLazyrowscrollstate.animateScrollToPage(bookList)
                        bookListPopup.targetState = true
                        if(bookList == 0) {
                            // Both lists are scrolled to item index booknum.value itself.
                            oldtestmentbooklazycolumn.animateScrollToItem(booknum.value)
                        }else{
                            newtestmentbooklazycolumn.animateScrollToItem(booknum.value)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // When the popup was closed at the start, a second coroutine also sets its target
                // state to true.
                if (!wasOpen) {
                    coroutineScope.launch {
                        bookListPopup.targetState = true
                    }
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
