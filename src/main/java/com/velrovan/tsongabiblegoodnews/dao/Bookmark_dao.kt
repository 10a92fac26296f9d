/*
 * Room DAO for verse bookmarks, queried by book, chapter and verse number. Inserts replace a row
 * that clashes on a key or unique index. The checker and both deletes match that book, chapter and
 * verse triple, and the list is sorted by timestamp.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks

@Dao
interface Bookmark_dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun InsertBook(bookmarks: Bookmarks)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookListofData(bookmarks: List<Bookmarks>)

    /**
     * COUNT(*) > 0 makes Room return a Boolean without loading the row. The result is also true
     * when several rows match.
     */
    @Query("SELECT COUNT(*) > 0 FROM Bookmarks WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun BookmarkChecker(booknum: Int, chapternum: Int, versenum: Int): Boolean

    @Query("DELETE FROM Bookmarks WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun deleteBookmark(booknum: Int, chapternum: Int, versenum: Int)

    /**
     * Deletes many verses of one chapter in a single statement. An empty versenums list deletes
     * nothing.
     */
    @Query("DELETE FROM Bookmarks WHERE booknum = :booknum AND chapternum = :chapternum AND versenum IN (:versenums)")
    fun deleteListBookmark(booknum: Int, chapternum: Int, versenums: List<Int>)

    // the library's list, newest first
    @Query("SELECT * FROM Bookmarks ORDER BY timestamp DESC")
    fun getAllBookmarks(): List<Bookmarks>
}
