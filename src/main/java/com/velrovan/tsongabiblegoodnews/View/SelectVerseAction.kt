/*
 * A no-argument callback that copies the chosen verse's book, chapter and verse numbers into
 * shared state, then switches the common popup to addNotesPopup.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse

internal class SelectVerseAction(
    private val versevalue: List<verse>,
    private val index: Int,
    private val verseIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        utils.booknum.value = versevalue[index].book_num
        chapernum.value = versevalue[index].chapter_num
        verseIndex.value = versevalue[index].verse_num
        commonpopupvariable.value = utils.addNotesPopup
    }
}
