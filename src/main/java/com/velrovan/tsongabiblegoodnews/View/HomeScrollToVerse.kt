/*
 * Animates the verse list to the first verse of the current reading-plan entry.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity

suspend fun scrollToVerse(
    versereader: List<planday_activity>,
    pagerStateforlazycolumn: LazyListState,
    getversefrombookandchapter: ArrayList<Int>
) {
    val versesplite = versereader[indexvalue.value].versenum.split("-")
    // For "5-9" the first part is "5", giving item 4 if the list contains 4, else 0; an empty
    // range short-circuits before toInt.
    val index = if ((versereader[indexvalue.value].versenum.isEmpty() || !getversefrombookandchapter.contains(
            versesplite[0].toInt() - 1
        ))
    )  0 else
        versesplite[0].toInt() - 1
    pagerStateforlazycolumn.animateScrollToItem(index)
}
