/*
 * Keeps the verses shown as the verse of the day, using each row's timestamp as its position in a
 * timeline. The max and min queries find the two ends of that timeline. booknum, chapternum and
 * versenum read the verse at a given stamp, and the delete queries trim either end or clear the
 * table.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.VerseDisplay

@Dao
interface Verse_of_the_day_dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(verseDisplay: VerseDisplay)

    // the newest verse first
    @Query("SELECT * FROM VerseDisplay ORDER BY timestamp DESC")
    fun getAlldata(): List<VerseDisplay>

    // the oldest verse
    @Query("DELETE FROM VerseDisplay WHERE timestamp = (SELECT MIN(timestamp) FROM VerseDisplay)")
    fun deleteLast()

    // the newest verse
    @Query("DELETE FROM VerseDisplay WHERE timestamp = (SELECT MAX(timestamp) FROM VerseDisplay)")
    fun deleteFirst()

    /**
     * MAX of an empty table is NULL. IFNULL turns that into 0, so the Long return type always gets
     * a value.
     */
    @Query("SELECT IFNULL(MAX(timestamp), 0) FROM VerseDisplay")
    fun displayMaxTImeStam(): Long

    @Query("SELECT IFNULL(MIN(timestamp), 0) FROM VerseDisplay")
    fun displayMinTImeStam(): Long

    /**
     * The verse is bound as a String, unlike the book and chapter numbers.
     */
    @Query("SELECT COUNT(*) > 0 FROM VerseDisplay WHERE book_Id = :booknum AND chapter = :chapternum AND verse = :versenum")
    fun checker(booknum: Int, chapternum: Int, versenum: String): Boolean

    // book_Id is one-based here, so the new testament starts at 40
    @Query("SELECT COUNT(*) > 0 FROM VerseDisplay WHERE book_Id >= 40 AND book_Id = :booknum AND chapter = :chapternum AND verse = :versenum")
    fun checkerfornewtestament(booknum: Int, chapternum: Int, versenum: String): Boolean

    /**
     * MAX only collapses the result to one value. When no row has that timestamp the result is 0.
     */
    @Query("SELECT IFNULL(MAX(book_Id), 0) FROM VerseDisplay WHERE timestamp = :timestamp")
    fun booknum(timestamp: Long): Int

    @Query("SELECT IFNULL(MAX(chapter), 0) FROM VerseDisplay WHERE timestamp = :timestamp")
    fun chapternum(timestamp: Long): Int

    /**
     * When no row has the stamp, the result is an empty string rather than null.
     */
    @Query("SELECT IFNULL(MAX(verse), '') FROM VerseDisplay WHERE timestamp = :timestamp")
    fun versenum(timestamp: Long): String

    @Query("DELETE FROM VerseDisplay")
    fun DeleteAlldata()

    /**
     * True when any verse is stamped later than the given time. For example, with rows at 50, 100
     * and 150, asking about 100 gives true and asking about 150 gives false.
     */
    @Query("SELECT COUNT(*) > 0 FROM VerseDisplay WHERE timestamp > :timeStamp")
    fun getLeadTimeStampIsHere(timeStamp: Long): Boolean

    // the verses up to the given time
    @Query("SELECT * FROM VerseDisplay WHERE timestamp <= :timestamp ORDER BY timestamp")
    fun getLastNewDatas(timestamp: Long): List<VerseDisplay>
}
