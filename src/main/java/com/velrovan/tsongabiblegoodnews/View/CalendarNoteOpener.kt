/*
 * Builds a click handler that raises alert_displayer and fills shared calendar state (dater,
 * month, festivalYear, note text, title) from one calendar_notes entry.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.calendar_notes
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel

/**
 * Nothing runs until the returned lambda is invoked, and index is read only then, so an
 * out-of-range index throws at click time.
 */
fun calendarNoteOpener(
    allvaluegetter: ArrayList<calendar_notes>,
    index: Int,
    festivalYear: MutableState<Int>,
    calendarNote: calendar_note_viewModel
): () -> Unit = {
    alert_displayer.value = true
    dater = allvaluegetter[index].date
    month = allvaluegetter[index].month
    festivalYear.value = allvaluegetter[index].year
    calendar_noter.value =
        calendarNote.getnote(allvaluegetter[index].date, allvaluegetter[index].month, allvaluegetter[index].year)
    calendar_title.value =
        calendarNote.gettitle(allvaluegetter[index].date, allvaluegetter[index].month, allvaluegetter[index].year)
}
