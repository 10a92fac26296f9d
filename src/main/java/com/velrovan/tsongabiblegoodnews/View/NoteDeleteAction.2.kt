/*
 * Callback that selects the note alert popup and copies the book, chapter and verse numbers of the
 * note at index; an out-of-range index throws.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity

internal class NotesListClick(
    private val noteLiveData: List<NoteEntity>,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        commonpopupvariable.value = utils.noteAlertPopup
        mylibrary_booknum = noteLiveData[index].booknum
        mylibrary_chapternum = noteLiveData[index].chapternum
        mylibrary_versenum = noteLiveData[index].versenum
    }
}
