/*
 * Saves the note being edited for the shared dater and month in the referenced festival year. Both
 * calendar_noter and calendar_title must be non-blank, or a toast names the missing one. It then
 * inserts a new row or updates the existing one, depending on check_note.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.calendar_notes
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel

import java.util.Calendar

import kotlin.jvm.internal.Ref

internal class SaveCalendarNote(

    private val festivalYear: Ref.ObjectRef<MutableState<Int>>,
    private val mainActivity: MainActivity,
    private val calendarNote: Ref.ObjectRef<calendar_note_viewModel>
) : () -> Unit {
    override fun invoke() {
        val c = Calendar.getInstance()
        // The first three letters of month are looked up in monthlist. A prefix not in the list
        // gives -1, and a month shorter than three characters throws.
        val monthnumber  = monthlist.indexOf(month.substring(0,3))
        c.set(Calendar.MONTH, monthnumber)
        c.set(Calendar.YEAR, festivalYear.element!!.value)
        c.set(Calendar.DAY_OF_MONTH, dater)
        // The row is built before validation. Its id 0 and its timestamp are used only on insert,
        // and the timestamp keeps the current time of day.
        val insert_calendar = calendar_notes(
            0,
            dater,
            month,
            (festivalYear.element as MutableState<Int>).value,
            calendar_title.value.trim(),
            calendar_noter.value.trim(),
            c.getTimeInMillis()
        )
        // The description is checked before the title, so when both are blank only the description
        // toast shows.
        if (!(calendar_noter.value.isBlank())) {
            if (!(calendar_title.value.isBlank())) {
                // Insert a new note for the day, or update the existing one
                if (!calendarNote.element!!.check_note(
                        dater,
                        month,
                        (festivalYear.element as MutableState<Int>).value
                    )
                ) {
                    calendarNote.element!!.insertdata(insert_calendar)
                } else {

                    // An update passes only the trimmed text and title, so the stored timestamp
                    // stays as it was.
                    calendarNote.element!!.update_note(
                        dater, month, (festivalYear.element as MutableState<Int>).value,
                        calendar_noter.value.trim(), calendar_title.value.trim()
                    )
                }
                // The dialog closes and the shared fields reset only after a save, so failed
                // validation keeps the typed text.
                alert_displayer.value = false
                calendar_noter.value = ""
                calendar_title.value = ""
            } else {
                utils.ToastMessage(
                    mainActivity as Context,
                    mainActivity.resources.getString(R.string.label_please_enter_title)
                )
            }
        } else {
            utils.ToastMessage(
                mainActivity as Context,
                mainActivity.resources.getString(R.string.label_please_enter_description)
            )
        }
    }
}
