/*
 * Callback that selects the note alert popup in the shared popup state, stores the note's book,
 * chapter and verse numbers, then clears the toast flag.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity

internal class NoteAlertAction(
    private val item: NoteEntity,
    private val toast: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        commonpopupvariable.value = utils.noteAlertPopup
        mylibrary_booknum = item.booknum
        mylibrary_chapternum = item.chapternum
        mylibrary_versenum = item.versenum
        toast.value = false
    }
}
