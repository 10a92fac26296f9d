/*
 * Deletes the note for the shared dater and month in the referenced festival year. It clears the
 * shared delete flag first, and both ObjectRef elements must be non-null.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel

import kotlin.jvm.internal.Ref

internal class ConfirmDeleteNote(

    private val calendarNote: Ref.ObjectRef<calendar_note_viewModel>
    ,private val festivalYear: Ref.ObjectRef<MutableState<Int>>
) :
    () -> Unit {
    override fun invoke() {
        delete.value = false
        calendarNote.element!!.delete_note(dater, month,
            festivalYear.element!!.value
        )
    }
}
