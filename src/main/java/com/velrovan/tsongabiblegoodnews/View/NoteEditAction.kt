/*
 * Callback that loads the tapped note, its book title and its verse text into shared top-level
 * fields, sets flagNotes to 0, then sets the toast flag to true.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity
import kotlin.jvm.internal.Ref

internal class NoteEditAction(
    private val bookName: Ref.ObjectRef<String>,
    private val verseContent: Ref.ObjectRef<String>,
    private val item: NoteEntity,
    private val toast: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        flagNotes = 0
        // Unset or null references become empty strings.
        tempBookName = bookName.element ?: ""
        verseContentForNotePopup = verseContent.element ?: ""
        noteEntityObject = item

        toast.value = true
    }
}
