/*
 * Scrolls a lazy list to the first verse of the plan entry selected by indexvalue, or to the top
 * when that verse is missing or not in the loaded chapter.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity

suspend fun scrollToVerse(
    versereader: List<planday_activity>,
    indexvalue: MutableState<Int>,
    lazyliststate: LazyListState,
    versesFromBookAndChapter: ArrayList<Int>
) {
    var index = 0
     // A range like "5-10" gives item 4, the first number minus one, and is used only if
     // versesFromBookAndChapter holds that index.
     if ( !versereader[indexvalue.value]?.versenum.isNullOrEmpty() &&
         (versesFromBookAndChapter.contains(versereader[indexvalue.value]?.versenum?.split("-")?.get(0)!!.toInt() - 1))
    ) { index = versereader[indexvalue.value]?.versenum?.split("-")?.get(0)!!.toInt() - 1}
    // Suspends until the animated scroll finishes.
    lazyliststate.animateScrollToItem(index)
}
