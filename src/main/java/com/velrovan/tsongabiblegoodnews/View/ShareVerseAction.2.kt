/*
 * Builds share text for the verse at index in allBooksContent, hides the keyboard, clears
 * bitmaptest and opens the customShare transition.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.APPTYPE

internal class ShareVerseAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        // When no book matches, book is null and the text begins with "null".
        val book = biblebooks.firstOrNull {
            it.book_num == allBooksContent[index].book_num
        }?.title
        
        
        // Chapter and verse numbers are stored from zero; chapter_num 2, verse_num 15 gives "Title
        // 3 : 16", and APPTYPE 2 omits the chapter.
        val chapterNumber =
            if (APPTYPE == 2) "" else (allBooksContent[index].chapter_num + 1).toString()
        contenttest = book + " " + chapterNumber + " : " + (allBooksContent[index].verse_num + 1) +
                "\n\n" + allBooksContent[index].content
        bitmaptest = null
        customShare.targetState = true
    }
}
