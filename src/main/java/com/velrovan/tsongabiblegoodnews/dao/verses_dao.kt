/*
 * Offers the same lookups and searches as verse_dao, over eng_verse, with no insert or delete
 * methods. The return types differ: here the four searches give LiveData and readAllverse gives a
 * plain list, the reverse of verse_dao. Code that switches between the two texts must handle both
 * forms.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.eng_verse

// The second Bible text (eng_verse), same numbering as verse_dao.
@Dao
interface verses_dao {

    @Query("SELECT * FROM eng_verse ORDER BY id")
    fun displayall(): LiveData<List<eng_verse>>

    @Query("SELECT * FROM eng_verse ORDER BY id")
    fun displayAllVerse(): List<eng_verse>

    @Query("SELECT * FROM eng_verse WHERE book_num = :booknum AND chapter_num = :chapternum ORDER BY verse_num")
    fun readAllBook(booknum: Int, chapternum: Int): List<eng_verse>

    @Query("SELECT * FROM eng_verse WHERE book_num = :book_num AND chapter_num = :chapter_num ORDER BY verse_num")
    fun readAllverse(book_num: Int, chapter_num: Int): List<eng_verse>

    /**
     * Matches substrings as in verse_dao: an empty query matches every row, and the LiveData emits
     * again whenever eng_verse changes.
     */
    @Query("SELECT * FROM eng_verse WHERE content LIKE '%' || :userQuery || '%' ORDER BY id")
    fun displayALlBook(userQuery: String): LiveData<List<eng_verse>>

    @Query("SELECT * FROM eng_verse WHERE book_num = :booknum AND content LIKE '%' || :userQuery || '%' ORDER BY id")
    fun displayContentByBook(booknum: Int, userQuery: String): LiveData<List<eng_verse>>

    @Query("SELECT * FROM eng_verse WHERE book_num < 39 AND content LIKE '%' || :userQuery || '%' ORDER BY id")
    fun displayOldTestment(userQuery: String): LiveData<List<eng_verse>>

    @Query("SELECT * FROM eng_verse WHERE book_num >= 39 AND content LIKE '%' || :userQuery || '%' ORDER BY id")
    fun displayNEWTestment(userQuery: String): LiveData<List<eng_verse>>

    /**
     * Takes the content of the first matching row.
     */
    @Query("SELECT content FROM eng_verse WHERE book_num = :book_num AND chapter_num = :chapter_num AND verse_num = :versenum")
    fun getVerse(book_num: Int, chapter_num: Int, versenum: Int): String

    @Query("SELECT COUNT(*) > 0 FROM eng_verse WHERE book_num = :book_num AND chapter_num = :chapter_num AND verse_num = :versenum")
    fun checkverse(book_num: Int, chapter_num: Int, versenum: Int): Boolean

    /**
     * Checks only that the chapter has some verse; the three-argument overload above checks one
     * verse.
     */
    @Query("SELECT COUNT(*) > 0 FROM eng_verse WHERE book_num = :book_num AND chapter_num = :chapter_num")
    fun checkverse(book_num: Int, chapter_num: Int): Boolean
}
