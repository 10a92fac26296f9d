/*
 * Stores verse notes through Note_dao, naming a verse by book, chapter and verse numbers in every
 * call. Most methods pass straight through. NoteInsert is the one that chooses between updating a
 * stored note and inserting a new one, stamping either with the current time.
 */
package com.velrovan.tsongabiblegoodnews.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity
import com.velrovan.tsongabiblegoodnews.dao.Note_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import java.util.Calendar

class Note_viewModel(application: Application) : AndroidViewModel(application) {

    private val notedao: Note_dao = bibleDatabase.getInstance(application).noteDao()

    fun InsertNote(noteEntity: NoteEntity) {
        notedao.InsertNote(noteEntity)
    }

    fun NoteChecker(booknum: Int, chapternum: Int, versenum: Int): Boolean {
        return notedao.NoteChecker(booknum, chapternum, versenum)
    }

    fun deleteNote(booknum: Int, chapternum: Int, versenum: Int) {
        notedao.deleteNote(booknum, chapternum, versenum)
    }

    /**
     * Does the same as deleteNote: both call notedao.deleteNote with the same arguments.
     */
    fun NoteDelete(booknum: Int, chapternum: Int, versenum: Int) {
        notedao.deleteNote(booknum, chapternum, versenum)
    }

    fun updateNote(booknum: Int, chapternum: Int, versenum: Int, note: String, timestamp: Long) {
        notedao.updateNote(booknum, chapternum, versenum, note, timestamp)
    }

    fun getNote(booknum: Int, chapternum: Int, versenum: Int): String? {
        return notedao.getNote(booknum, chapternum, versenum)
    }

    fun getAllNotes(): List<NoteEntity> {
        return notedao.getAllNotes()
    }

    // Saves the note of a verse: updates the stored one or adds a new one.
    fun NoteInsert(booknum: Int, chapternum: Int, versenum: Int, note: String) {
        // The current time in milliseconds since the epoch; the same value goes to the update or
        // to the insert.
        val timestamp = Calendar.getInstance().timeInMillis
        // If NoteChecker reports a note after the first save, a second save for that verse updates
        // the note rather than adding another.
        if (notedao.NoteChecker(booknum, chapternum, versenum)) {
            notedao.updateNote(booknum, chapternum, versenum, note, timestamp)
        } else {
            notedao.InsertNote(NoteEntity(0, booknum, chapternum, versenum, note, timestamp, false))
        }
    }
}
