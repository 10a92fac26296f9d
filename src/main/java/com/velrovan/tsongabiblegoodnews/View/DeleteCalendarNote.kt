/*
 * Deletes the note for the shared dater and month in the referenced festival year, then clears
 * alert_displayer. Unlike ConfirmDeleteNote, it leaves delete untouched, and both references must
 * be non-null.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel

import kotlin.jvm.internal.Ref

internal class DeleteCalendarNote(

    private val calendarNote: Ref.ObjectRef<calendar_note_viewModel>
    ,private val festivalYear: Ref.ObjectRef<MutableState<Int>>
) :
 () -> Unit {
    override fun invoke() {
        calendarNote.element!!.delete_note(
            dater,
            month,
            festivalYear.element!!.value
        )
        alert_displayer.value = false
    }
}
