/*
 * Forwards calendar notes to calendar_notes_dao. A note is looked up by the day of the month and
 * the year as Int and the month as a String. A note has both a title and a text, which are read by
 * separate calls.
 */
package com.velrovan.tsongabiblegoodnews.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.calendar_notes
import com.velrovan.tsongabiblegoodnews.dao.calendar_notes_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

// Notes of calendar days, found by day, month name and year.
class calendar_note_viewModel(application: Application) : AndroidViewModel(application) {

    private val calendardao: calendar_notes_dao = bibleDatabase.getInstance(application).calendarNotesDao()

    fun insertdata(calendarNotes: calendar_notes) {
        calendardao.insertdata(calendarNotes)
    }

    fun check_note(date: Int, month: String, year: Int): Boolean {
        return calendardao.check_note(date, month, year)
    }

    fun getnote(date: Int, month: String, year: Int): String {
        return calendardao.getnote(date, month, year)
    }

    fun gettitle(date: Int, month: String, year: Int): String {
        return calendardao.gettitle(date, month, year)
    }

    /**
     * The new note text comes before the new title in the arguments, so the two are easy to swap
     * by mistake.
     */
    fun update_note(date: Int, month: String, year: Int, note: String, title: String) {
        calendardao.update_note(date, month, year, note, title)
    }

    fun delete_note(date: Int, month: String, year: Int) {
        calendardao.delete_note(date, month, year)
    }

    // the days of the month that have a note
    fun getdate(month: String, year: Int): List<Int> {
        return calendardao.getdate(month, year)
    }

    /**
     * Takes a time in milliseconds besides the month and year, like getdatabyyearandmonthfororder,
     * but runs a different DAO query.
     */
    fun displaydatabymonthandyear_ex(time: Long, month: String, year: Int): List<calendar_notes> {
        return calendardao.displaydatabymonthandyear_ex(time, month, year)
    }

    fun getdatabyyearandmonthfororder(time: Long, month: String, year: Int): List<calendar_notes> {
        return calendardao.getdatabyyearandmonthfororder(time, month, year)
    }
}
