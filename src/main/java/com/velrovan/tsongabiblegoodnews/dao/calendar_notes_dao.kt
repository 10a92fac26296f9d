/*
 * Stores one user note with a title per calendar day, addressed by a day number, a month string
 * and a year. Callers test a day with check_note, then insert, update, read or delete it by that
 * same triple. The month column is compared as text, so every caller must pass the month in the
 * same spelling. The two timestamp queries split a month around a moment: each row falls into
 * exactly one of them, never both.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.calendar_notes

@Dao
interface calendar_notes_dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertdata(calendarNotes: calendar_notes)

    /**
     * COUNT(*) > 0 yields 1 or 0, which Room maps to true or false; it answers true even when
     * several rows share the day.
     */
    @Query("SELECT COUNT(*) > 0 FROM calendar_notes WHERE date = :date AND month = :month AND year = :year")
    fun check_note(date: Int, month: String, year: Int): Boolean

    @Query("SELECT note FROM calendar_notes WHERE date = :date AND month = :month AND year = :year")
    fun getnote(date: Int, month: String, year: Int): String

    @Query("SELECT title FROM calendar_notes WHERE date = :date AND month = :month AND year = :year")
    fun gettitle(date: Int, month: String, year: Int): String

    @Query("UPDATE calendar_notes SET note = :note, title = :title WHERE date = :date AND month = :month AND year = :year")
    fun update_note(date: Int, month: String, year: Int, note: String, title: String)

    @Query("DELETE FROM calendar_notes WHERE date = :date AND month = :month AND year = :year")
    fun delete_note(date: Int, month: String, year: Int)

    /**
     * The list has one entry per row, so a day with two notes appears twice; a month without notes
     * gives an empty list.
     */
    @Query("SELECT date FROM calendar_notes WHERE month = :month AND year = :year")
    fun getdate(month: String, year: Int): List<Int>

    // the month's notes from the given time on, nearest first
    @Query("SELECT * FROM calendar_notes WHERE month = :month AND year = :year AND timestamp >= :time ORDER BY timestamp ASC")
    fun displaydatabymonthandyear_ex(time: Long, month: String, year: Int): List<calendar_notes>

    // the month's notes before the given time, latest first
    @Query("SELECT * FROM calendar_notes WHERE month = :month AND year = :year AND timestamp < :time ORDER BY timestamp DESC")
    fun getdatabyyearandmonthfororder(time: Long, month: String, year: Int): List<calendar_notes>
}
