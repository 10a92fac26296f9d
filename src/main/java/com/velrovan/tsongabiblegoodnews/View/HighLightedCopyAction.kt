/*
 * Copies a highlighted verse to the clipboard when invoked, as a heading line, a blank line and
 * the verse text, then raises the toast flag with a copied message.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

class HighLightedCopyAction(
    private val liveverseColor: List<versecolorSaver>,
    private val index: Int,
    private val bookname: String?,
    private val versecontent: String?,
    private val mainActivity: MainActivity,
    private val toast: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val colorVerse = liveverseColor[index]
        // Numbers are stored one lower than shown, so chapternum 2 and versenum 4 give "Name 3 :
        // 5". When APPTYPE is 2 the chapter is left out, and a null book name becomes an empty
        // string.
        val bookDetails = (bookname
            ?: "") + " " + (if (utils.APPTYPE == 2) "" else (colorVerse.chapternum + 1).toString()) + " : " + (colorVerse.versenum + 1).toString()
        val copySuccessText =
            bookDetails + "\n\n" + versecontent
        utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_copied_successfully)
        adchanger.value = false
        toast.value = true
        utils.CopyText(mainActivity, copySuccessText)
    }
}
