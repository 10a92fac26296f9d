/*
 * Builds a header of book title, chapter and verse for one entry of allBooksContent, adds the
 * verse text, and passes the result to CopyText. It then sets the alert text and turns toastSearch
 * on and adchanger off.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.ALERTCONTENT
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.APPTYPE
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.CopyText

internal class CopyVerseAction(
    private val index: Int,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // If no entry in biblebooks has a matching book_num, book is null and the header starts
        // with the text null.
        val book = biblebooks.firstOrNull {
            it.book_num == allBooksContent[index].book_num
        }?.title
        
        // The stored numbers are zero-based, so a chapter_num of 2 shows as 3. When APPTYPE is 2,
        // the chapter is left blank.
        val chapterNumber =
            if (APPTYPE == 2) "" else (allBooksContent[index].chapter_num + 1).toString()
        val copyCont =
            book + " " + chapterNumber + " : " + (allBooksContent[index].verse_num + 1) +
                    "\n\n" + allBooksContent[index].content
        CopyText(mainActivity, copyCont)
        ALERTCONTENT = mainActivity.resources.getString(R.string.label_copied_successfully)
        toastSearch.value = true
        adchanger.value = false
    }
}
