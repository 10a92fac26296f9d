/*
 * On a tap of a calendar grid cell, sets alert_displayer, converts the cell index to dater, and
 * loads that day's note and title for month and festival_year into calendar_noter and
 * calendar_title, or empties both when check_note finds nothing.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel

fun calendarDayClickAlt( index: Int,
                      calendar_note: calendar_note_viewModel,
                      festival_year: MutableState<Int>,)={
        alert_displayer.value = true
        // grid cell index to day of month
        dater = index - daystartwith + 2
        if (calendar_note.check_note(dater, month, festival_year.value)) {
            // The note and title are fetched only after check_note confirms an entry exists.
            calendar_noter.value = calendar_note.getnote(dater, month, festival_year.value)
            calendar_title.value= calendar_note.gettitle(dater,month,festival_year.value)
        }else{
            calendar_noter.value = ""
            calendar_title.value = ""

        }
}
