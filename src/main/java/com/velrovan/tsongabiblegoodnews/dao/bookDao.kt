/*
 * Room DAO for the book table, sorted by book_num. readAllData is LiveData, which Room re-emits
 * after the table changes. The plain list queries read the table once, and clearOldBooks followed
 * by insertBookList replaces the whole set of books.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book

@Dao
interface bookDao {

    @Query("SELECT * FROM book ORDER BY book_num")
    fun readAllData(): LiveData<List<Book>>

    @Query("SELECT * FROM book ORDER BY book_num")
    fun readAllbylist(): List<Book>

    @Query("SELECT book_num FROM book ORDER BY book_num")
    fun readAllList(): List<Int>

    /**
     * Looks up a book's title by its number. The return type is non-null, so it is meant for book
     * numbers the table holds.
     */
    @Query("SELECT title FROM book WHERE book_num = :booknum")
    fun getBookName(booknum: Int): String

    /**
     * Looks up the book number by an exact title match, so the title must match the stored text
     * exactly.
     */
    @Query("SELECT book_num FROM book WHERE title = :title")
    fun getBookNum(title: String): Int

    @Query("SELECT chapter_count FROM book WHERE book_num = :booknum")
    fun getChapterCount(booknum: Int): Int

    @Query("DELETE FROM book")
    fun clearOldBooks()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookList(books: List<Book>)
}
