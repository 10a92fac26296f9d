/*
 * Opens the note dialog for the note at index. It raises alert_displayer, copies that note's date,
 * month and year into shared state, and loads its text and title from the view model.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.calendar_notes
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class ShowNoteDialogAction(
    private val allvaluegetter: Ref.ObjectRef<ArrayList<calendar_notes>>,
    private val index: Int,
    private val festival_year: Ref.ObjectRef<MutableState<Int>>,
    private val calendar_note: Ref.ObjectRef<calendar_note_viewModel>
) : () -> Unit {
    override fun invoke() {
        alert_displayer.value = true
        dater = allvaluegetter.element!![index].date
        month = allvaluegetter.element!![index].month
        // Writing the note's year here also changes the selected year, which CalendarYearLabel
        // reads to choose white text.
        festival_year.element.value = allvaluegetter.element!![index].year
        // The note and the title are looked up by the same date, month and year triple. A null
        // list or view model element throws.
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
