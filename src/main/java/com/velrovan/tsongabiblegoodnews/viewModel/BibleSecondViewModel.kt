/*
 * Reads book data through bookDao from the bibleDatabase instance. Both calls return their results
 * directly rather than through LiveData, so each call queries the database again.
 */
package com.velrovan.tsongabiblegoodnews.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.dao.bookDao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

// Book names for the library and verse-of-the-day screens.
class BibleSecondViewModel(application: Application) : AndroidViewModel(application) {

    private val bookdao: bookDao = bibleDatabase.getInstance(application).bookDao()

    fun getBookname(booknum: Int): String {
        return bookdao.getBookName(booknum)
    }

    fun getbookdetails(): List<Book> {
        return bookdao.readAllbylist()
    }
}
