/*
 * Click handler that prepares shared picker state and scrolls a list to the group holding the
 * current chapter. It copies the book number, flips counter, looks up the chapter count and stores
 * the title, then launches an animated scroll. The scroll index counts chapters in fives.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

internal class TopAppBarHideBookPick(
    private val bookname: String?,
    private val coroutineScope: CoroutineScope,
    private val countpopupScrollstate: LazyListState,
): Function0<Unit> {
    override fun invoke() {
        // Nothing happens at all while the reading-plan description route is active.
        if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
            tempbooknumber = utils.booknum.value
            counter.value = !counter.value
            // A book number missing from biblebooks gives a chapter count of 0.
            chaptercount = biblebooks.firstOrNull { it.book_num == utils.booknum.value }?.chapter_count ?: 0
            bookTitle = bookname ?: ""
            // With chapernum 11, 12/5 is 2.4, the text "2.4" has fraction 4, so index is 2 (chapters
            // 11-15); negatives clamp when scrolling.
            val index = ((chapernum.value+1) / 5f).absoluteValue + (if (((chapernum.value+1) / 5f).toString().substringAfter(".").toInt() <= 0) -1 else 0)

            // The launch does not wait, so invoke returns before the scroll ends.
            coroutineScope.launch { topAppBarHideScrollToItem( countpopupScrollstate,index.toInt()) }
        }
    }
}
