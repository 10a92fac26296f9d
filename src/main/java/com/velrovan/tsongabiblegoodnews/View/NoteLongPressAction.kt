/*
 * On a note's long press, this selects the note alert popup and copies the note's book, chapter
 * and verse into shared top-level variables for later reads.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity

class NoteLongPressAction(
                          val  noteLiveData: MutableList<NoteEntity>,
                          val index: Int
): () -> Unit {
    override fun invoke() {
        commonpopupvariable.value = utils.noteAlertPopup

        mylibrary_booknum = noteLiveData[index].booknum
        mylibrary_chapternum = noteLiveData[index].chapternum
        mylibrary_versenum = noteLiveData[index].versenum
    }
}
