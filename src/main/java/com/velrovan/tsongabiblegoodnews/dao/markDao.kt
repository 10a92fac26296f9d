/*
 * Records which chapters of which books are marked as read; finder and deleter act on one chapter
 * of one book.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.MarkAsReadEntity

@Dao
interface markDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoMark(markAsReadEntity: MarkAsReadEntity)

    @Query("SELECT COUNT(*) > 0 FROM MarkAsReadEntity WHERE booknum = :booknumber AND chapternum = :chapternumber")
    fun finder(booknumber: Int, chapternumber: Int): Boolean

    // whether any chapter of the book is marked
    @Query("SELECT COUNT(*) > 0 FROM MarkAsReadEntity WHERE booknum = :booknumber")
    fun getQvalue(booknumber: Int): Boolean

    @Query("DELETE FROM MarkAsReadEntity WHERE booknum = :booknumber AND chapternum = :chapternumber")
    fun deleter(booknumber: Int, chapternumber: Int)

    /**
     * DISTINCT makes repeated rows for one chapter count once: rows (book 1, chapter 3), (1, 3)
     * and (1, 5) give 2.
     */
    @Query("SELECT COUNT(DISTINCT chapternum) FROM MarkAsReadEntity WHERE booknum = :booknumber")
    fun counter(booknumber: Int): Int
}
