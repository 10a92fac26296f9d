/*
 * Handles a tap on an entry with empty content, but only when APPTHEME is 5. It closes the verse
 * popup, clears the row selection and records the entry's book, chapter and verse. It then scrolls
 * the share pager and shows the share images.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.APPTHEME
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.booknum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartVerseShareSheetAction(
    private val versevalue: List<verse>,
    private val index: Int,
    private val popUpState: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val coroutineScope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {

        // Only entries without text open the share image sheet, and only in theme 5
        if (versevalue[index].content.length == 0 && APPTHEME == 5) {
            popUpState.value = 0
            // -1 marks that no text row is selected.
            textClickChecker.value = -1
            booknum.value = versevalue[index].book_num
            chapernum.value = versevalue[index].chapter_num
            verseIndex.value = versevalue[index].verse_num

            // scrollToPage suspends, so it runs in the coroutine. Images show only after the
            // scroll ends, on page verse_num (for example, verse 3 opens page 3).
            coroutineScope.launch {
                sharebottomSheetPagerState.scrollToPage(verseIndex.value)
                sharebottomimages.value = true
            }
        }

    }
}
