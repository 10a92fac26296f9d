package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.booknum
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.readingplanScreenHandler
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.math.abs

internal class BookListTapAction(
    private val viewModel: BibleViewModel,
    private val coroutineScope1: CoroutineScope,
    private val countpopupScrollstate: LazyListState,
) : () -> Unit {
    override fun invoke() {
        if (readingplanScreenHandler != Screen.readingplansdesc.route) { // user tap only when app is not in readingplan screen
            tempbooknumber = booknum.value
            // Flips on every tap, so its value alternates rather than counting taps.
            counter.value = !counter.value
            var book = biblebooks.find { it.book_num == booknum.value }
            // A booknum with no matching book gives a chapter count of 0.
            chaptercount = book?.chapter_count ?: 0
            bookTitle = viewModel.getBookname(booknum.value)
            // row of the chapter count popup to scroll to
            val temp = ((chapernum.value + 1) / 5f)
            val percentile = abs(temp)
            val rem =
                if (temp.toString().substringAfter(".").toInt() <= 0) -1 else 0

            // Example: chapernum 12 gives 13 / 5 = 2.6 and temp 2.6, so the text after "." is 6, rem
            // is 0 and index is 2 (chapters 11-15).
            val index: Int = (percentile + rem).toInt()
            coroutineScope1.launch {
                // chapernum -1 gives index -1, which is clamped to the first row.
                countpopupScrollstate.animateScrollToItem(if(index < 0) 0 else index)
            }
        }
    }
}
