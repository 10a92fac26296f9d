/*
 * Handles a tap on a calendar day cell: it raises alert_displayer, works out the day number from
 * the cell index, then fills calendar_noter and calendar_title from the view model, or blanks them
 * when check_note finds nothing.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel
import kotlin.jvm.internal.Ref

class CalendarDayClickOne(
    private val index: Int,
    private val calendarNote: Ref.ObjectRef<calendar_note_viewModel>,
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>
) : () -> Unit {
    override fun invoke() {
        alert_displayer.value = true
        // For example, index 6 with daystartwith 3 gives day 5.
        dater = index - daystartwith + 2
        if (calendarNote.element.check_note(
                dater, month,
                festivalYear.element.value
            )
        ) {
            calendar_noter.value =
                calendarNote.element.getnote(dater, month, festivalYear.element.value)
            calendar_title.value =
                calendarNote.element.gettitle(dater, month, festivalYear.element.value)

        } else {
            calendar_noter.value = ""
            calendar_title.value = ""
        }
    }
}
