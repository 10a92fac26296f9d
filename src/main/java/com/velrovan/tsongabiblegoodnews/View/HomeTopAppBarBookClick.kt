package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class HomeTopAppBarBookClick(
    private val bookName: String?,
    private val coroutineScope: CoroutineScope,
    private val countPopupScrollState: androidx.compose.foundation.lazy.LazyListState
) : () -> Unit {
    override fun invoke() {
        // Clicks do nothing while the reading-plan description screen is active.
        if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
            tempbooknumber = utils.booknum.value
            // Flipped rather than set, so every click yields a changed value.
            counter.value = !counter.value
            val item = biblebooks.firstOrNull { it.book_num == utils.booknum.value }
            // A book number missing from biblebooks leaves the chapter count at 0.
            chaptercount = item?.chapter_count ?: 0
            bookTitle = bookName.orEmpty()
            // Row of the chapter grid (5 chapters per row) to scroll to
            val chapterRow = (chapernum.value.inc().toFloat() / 5)
            // The row is lowered by one when its text has no nonzero fraction, otherwise its whole
            // part is kept; a resulting -1 is clamped to 0 by the scroll helper.
            val newTestmentScrollValue =
                (abs(chapterRow) + if (chapterRow.toString().substringAfter(".").toInt() <= 0) -1 else 0).toInt()
            coroutineScope.launch {
                homeTopAppBarScrollToItem(
                    countPopupScrollState,
                    newTestmentScrollValue
                )
            }
        }
    }
}
