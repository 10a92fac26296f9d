/*
 * Reads the main Bible text from the verse table: whole chapters ordered by verse number, single
 * verses, counts and existence checks, and substring searches over all books, one book or one
 * testament. displayall and readAllverse return LiveData, which Room runs again when the table
 * changes; the rest return their result once, on the calling thread. Calling clearOldverse and
 * then insertNewVersees replaces the whole text.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse

// Books 0..38 are the old testament, 39.. the new one.
@Dao
interface verse_dao {

    @Query("SELECT * FROM verse ORDER BY id")
    fun displayall(): LiveData<List<verse>>

    @Query("SELECT * FROM verse ORDER BY id")
    fun displayAllVerse(): List<verse>

    /**
     * readAllBook, getparticularChaperversecount and readAllversebylist run the same query.
     */
    @Query("SELECT * FROM verse WHERE book_num = :booknum AND chapter_num = :chapternum ORDER BY verse_num")
    fun readAllBook(booknum: Int, chapternum: Int): List<verse>

    @Query("SELECT * FROM verse WHERE book_num = :book_num AND chapter_num = :chapter_num ORDER BY verse_num")
    fun getparticularChaperversecount(book_num: Int, chapter_num: Int): List<verse>

    @Query("SELECT * FROM verse WHERE book_num = :book_num AND chapter_num = :chapter_num ORDER BY verse_num")
    fun readAllverse(book_num: Int, chapter_num: Int): LiveData<List<verse>>

    @Query("SELECT * FROM verse WHERE book_num = :book_num AND chapter_num = :chapter_num ORDER BY verse_num")
    fun readAllversebylist(book_num: Int, chapter_num: Int): List<verse>

    @Query("SELECT COUNT(*) FROM verse WHERE book_num = :book_num AND chapter_num = :chapter_num")
    fun versecount(book_num: Int, chapter_num: Int): Int

    /**
     * The query is wrapped as '%query%', so "love" also matches "beloved". An empty query matches
     * every verse, and any % or _ the user types acts as a wildcard. SQLite's LIKE ignores case
     * only for ASCII letters.
     */
    @Query("SELECT * FROM verse WHERE content LIKE '%' || :userQuery || '%' ORDER BY id")
    fun displayALlBook(userQuery: String): List<verse>

    @Query("SELECT * FROM verse WHERE book_num = :booknum AND content LIKE '%' || :userQuery || '%' ORDER BY id")
    fun displayContentByBook(booknum: Int, userQuery: String): List<verse>

    @Query("SELECT * FROM verse WHERE book_num < 39 AND content LIKE '%' || :userQuery || '%' ORDER BY id")
    fun displayOldTestment(userQuery: String): List<verse>

    @Query("SELECT * FROM verse WHERE book_num >= 39 AND content LIKE '%' || :userQuery || '%' ORDER BY id")
    fun displayNEWTestment(userQuery: String): List<verse>

    @Query("SELECT content FROM verse WHERE book_num = :book_num AND chapter_num = :chapter_num AND verse_num = :versenum")
    fun getVerse(book_num: Int, chapter_num: Int, versenum: Int): String

    @Query("SELECT COUNT(*) > 0 FROM verse WHERE book_num = :book_num AND chapter_num = :chapter_num AND verse_num = :versenum")
    fun checkverse(book_num: Int, chapter_num: Int, versenum: Int): Boolean

    /**
     * Because of book_num >= 39, any old testament reference returns false even when the verse
     * exists.
     */
    @Query("SELECT COUNT(*) > 0 FROM verse WHERE book_num >= 39 AND book_num = :book_num AND chapter_num = :chapter_num AND verse_num = :versenum")
    fun checkversefornewtestament(book_num: Int, chapter_num: Int, versenum: Int): Boolean

    /**
     * This overload has no verse number and returns true when the chapter has at least one verse.
     */
    @Query("SELECT COUNT(*) > 0 FROM verse WHERE book_num = :book_num AND chapter_num = :chapter_num")
    fun checkverse(book_num: Int, chapter_num: Int): Boolean

    @Query("SELECT DISTINCT book_num FROM verse ORDER BY book_num")
    fun getAllbooknum(): List<Int>

    @Query("SELECT verse_num FROM verse WHERE book_num = :booknum ORDER BY id")
    fun getAllversenumByBooknum(booknum: Int): List<Int>

    /**
     * Deletes every verse; until insertNewVersees runs, the chapter and search queries find no
     * text.
     */
    @Query("DELETE FROM verse")
    fun clearOldverse()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNewVersees(verse: List<verse>)
}
