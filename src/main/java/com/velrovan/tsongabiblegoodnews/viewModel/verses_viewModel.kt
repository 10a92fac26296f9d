/*
 * Looks up one verse's text as a String through verse_second_Rep, which is built over the
 * versesDao of bibleDatabase. Book, chapter and verse numbers are passed through unchanged.
 */
package com.velrovan.tsongabiblegoodnews.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.repository.verse_second_Rep

// The second Bible text (eng_verse).
class verses_viewModel(application: Application) : AndroidViewModel(application) {

    val versesrep: verse_second_Rep = verse_second_Rep(bibleDatabase.getInstance(application).versesDao())

    fun getverse(book_num: Int, chapter_num: Int, versenum: Int): String {
        return versesrep.getverser(book_num, chapter_num, versenum)
    }
}
