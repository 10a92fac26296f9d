/*
 * Room DAO for verse notes. NoteChecker and getNote find a note by book, chapter and verse.
 * updateNote rewrites the text and timestamp of the matching rows in place, so an edited note
 * moves to the front of getAllNotes, which sorts newest first.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity

@Dao
interface Note_dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun InsertNote(noteEntity: NoteEntity)

    /**
     * True when at least one row matches the book, chapter and verse.
     */
    @Query("SELECT COUNT(*) > 0 FROM NoteEntity WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun NoteChecker(booknum: Int, chapternum: Int, versenum: Int): Boolean

    @Query("DELETE FROM NoteEntity WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun deleteNote(booknum: Int, chapternum: Int, versenum: Int)

    /**
     * If no row matches, this changes zero rows and raises no error, so creating a new note needs
     * a separate InsertNote call.
     */
    @Query("UPDATE NoteEntity SET note = :note, timestamp = :timestamp WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun updateNote(booknum: Int, chapternum: Int, versenum: Int, note: String, timestamp: Long)

    // the saved note of a verse, null when it has none
    @Query("SELECT note FROM NoteEntity WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun getNote(booknum: Int, chapternum: Int, versenum: Int): String?

    // the library's list, newest first
    @Query("SELECT * FROM NoteEntity ORDER BY timestamp DESC")
    fun getAllNotes(): List<NoteEntity>
}
