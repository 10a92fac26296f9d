/*
 * Forwards bookmark reads and writes to Bookmark_dao, naming a verse by its book, chapter and
 * verse numbers. It holds no state of its own.
 */
package com.velrovan.tsongabiblegoodnews.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks
import com.velrovan.tsongabiblegoodnews.dao.Bookmark_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

class Bookmark_viewModel(application: Application) : AndroidViewModel(application) {

    private val bookmarkdao: Bookmark_dao = bibleDatabase.getInstance(application).bookmarkDao()

    fun InsertBook(bookmarks: Bookmarks) {
        bookmarkdao.InsertBook(bookmarks)
    }

    /**
     * Inserts the whole list in one DAO call.
     */
    fun insertBookListofData(list: List<Bookmarks>) {
        bookmarkdao.insertBookListofData(list)
    }

    fun BookmarkChecker(booknum: Int, chapternum: Int, versenum: Int): Boolean {
        return bookmarkdao.BookmarkChecker(booknum, chapternum, versenum)
    }

    fun deleteBookmark(booknum: Int, chapternum: Int, versenum: Int) {
        bookmarkdao.deleteBookmark(booknum, chapternum, versenum)
    }

    /**
     * Removes several verses of one chapter in one call; the book and chapter apply to every
     * listed verse number.
     */
    fun deleteListBookmark(booknum: Int, chapternum: Int, versenums: List<Int>) {
        bookmarkdao.deleteListBookmark(booknum, chapternum, versenums)
    }

    fun getAllBookmarks(): List<Bookmarks> {
        return bookmarkdao.getAllBookmarks()
    }
}
