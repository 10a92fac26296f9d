/*
 * Resets startIndex to -1, then animates the list to the first verse of an already split range.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity

suspend fun scrollToSplitVerse(
    pagerStateforlazycolumn: LazyListState,
    versereader: List<planday_activity>,
    getversefrombookandchapter: ArrayList<Int>,
    versesplite: List<String>
) {
    startIndex.value = -1
    // Falls back to item 0 when the entry has no verse or the chapter list lacks first-verse minus
    // one.
    val index =  if ((versereader[indexvalue.value].versenum.isEmpty() || !getversefrombookandchapter.contains(
            versesplite[0].toInt() - 1
        ))
    )  0 else   versesplite[0].toInt() - 1

    pagerStateforlazycolumn.animateScrollToItem(index)
}
