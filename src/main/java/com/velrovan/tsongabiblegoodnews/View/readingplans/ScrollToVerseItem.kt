/*
 * Animates a lazy list to the item for the start of the current entry's verse range, or to item 0;
 * it suspends, so callers launch it in a coroutine.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity

class ScrollToVerseItem(
    private val versereader: List<planday_activity>,
    private val indexvalue: MutableState<Int>,
    private val lazyliststate: LazyListState,
    private val getversefrombookandchapter: ArrayList<Int>) {
    suspend operator fun invoke() {
        // scroll to the first verse of the range when the chapter has it, else to the top
        val listtest = versereader[indexvalue.value].versenum.split("-")
        lazyliststate.animateScrollToItem(
            if (versereader[indexvalue.value].versenum.isNullOrEmpty()) {
                0
            } else if (getversefrombookandchapter.contains(Integer.parseInt(listtest[0]) - 1)) {
                Integer.parseInt(listtest[0]) - 1
            } else {
                0
            }
        )
    }
}
