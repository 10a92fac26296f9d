/*
 * Wraps bookDao for the books. Reads return lists or counts directly, except readAllData, which
 * returns LiveData; clearOldBooks and insertBookList write through the same DAO.
 */
package com.velrovan.tsongabiblegoodnews.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.dao.bookDao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

// The books of the Bible; the lists are read from the database on each access.
class BibleViewModel(application: Application) : AndroidViewModel(application) {

    private val bookdao: bookDao = bibleDatabase.getInstance(application).bookDao()

    val readAllbylist: List<Book>
        get() = bookdao.readAllbylist()

    // the book numbers
    val readAllList: List<Int>
        get() = bookdao.readAllList()

    /**
     * This is the only read here that returns LiveData; the others return a list or value at the
     * time of the call.
     */
    fun readAllData(): LiveData<List<Book>> {
        return bookdao.readAllData()
    }

    fun getBookname(booknum: Int): String {
        return bookdao.getBookName(booknum)
    }

    /**
     * The reverse of getBookname: a title goes in and a book number comes out.
     */
    fun getBookNum(title: String): Int {
        return bookdao.getBookNum(title)
    }

    fun getChapterCount(booknum: Int): Int {
        return bookdao.getChapterCount(booknum)
    }

    fun clearOldBooks() {
        bookdao.clearOldBooks()
    }

    fun insertBookList(books: List<Book>) {
        bookdao.insertBookList(books)
    }
}
