/*
 * Builds a reference-plus-verse string for one bookmark, raises the shared copied-successfully
 * alert and toast, and hands the string to the clipboard helper.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

class BookmarkCopyAction(
    private val bookname: String?,
    private val item: Bookmarks,
    private val versecontent: String?,
    private val mainActivity: MainActivity,
    private val toast: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Chapter and verse are zero-based, so chapternum 2 and versenum 4 print as "3 : 5". When
        // APPTYPE is 2 the chapter is dropped. A null or empty name becomes empty.
        val cotentTocopy =
            (if (bookname == null || bookname == "") "" else bookname) + " " + (if (utils.APPTYPE == 2) "" else (item.chapternum + 1).toString()) + " : " + (item.versenum + 1) + "\n\n" + (versecontent ?: "")
        utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_copied_successfully)
        adchanger.value = false
        toast.value = true
        utils.CopyText(
            mainActivity,
            cotentTocopy
        )
    }
}
