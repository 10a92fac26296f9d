/*
 * Prepares editing for the note at index. It shows the alert, copies the note's date, month and
 * year into shared state, and fetches its stored text and title.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.calendar_notes
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class ShowNoteEditAction(
    private val allvaluegetter: Ref.ObjectRef<ArrayList<calendar_notes>>,
    private val index: Int,
    private val festival_year: Ref.ObjectRef<MutableState<Int>>,
    private val calendar_note: Ref.ObjectRef<calendar_note_viewModel>
) : () -> Unit {
    override fun invoke() {
        alert_displayer.value = true
        dater = allvaluegetter.element!![index].date
        month = allvaluegetter.element!![index].month
        // This also moves the selected festival year to the note's year, so the highlighted year
        // label changes with it.
        festival_year.element.value = allvaluegetter.element!![index].year
        // Both lookups use the date, month and year read from the list, and the list is indexed
        // again for each field.
        calendar_noter.value = calendar_note.element!!.getnote(
            allvaluegetter.element!![index].date,
            allvaluegetter.element!![index].month,
            allvaluegetter.element!![index].year
        )
        calendar_title.value = calendar_note.element!!.gettitle(
            allvaluegetter.element!![index].date,
            allvaluegetter.element!![index].month,
            allvaluegetter.element!![index].year
        )
    }
}
