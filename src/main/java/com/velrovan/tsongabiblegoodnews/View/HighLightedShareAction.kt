/*
 * Prepares the custom share view for a highlighted verse. It fills shared fields with the heading,
 * the verse text and the combined text, clears bitmaptest, and sets customShare's target state to
 * true last.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver

class HighLightedShareAction(
    private val liveverseColor: List<versecolorSaver>,
    private val index: Int,
    private val bookname: String?,
    private val versecontent: String?
) : () -> Unit {
    override fun invoke() {
        val colorVerse = liveverseColor[index]
        val bookDetails = bookname + " " + (if (utils.APPTYPE == 2) "" else (colorVerse.chapternum + 1).toString()) + " : " + (colorVerse.versenum + 1).toString()
        val shareSuccessText =
            bookDetails + "\n\n" + versecontent
        // A null verse leaves customeShareVerse holding its earlier value, while the other fields
        // are always overwritten.
        if (versecontent != null) {
            customeShareVerse = versecontent
        }
        customeShareBookDetails =
            bookname + " " + (if (utils.APPTYPE == 2) "" else (colorVerse.chapternum + 1).toString()) + " : " + (colorVerse.versenum + 1).toString()
        bitmaptest = null
        contenttest = shareSuccessText
        customShare.targetState = true
    }
}
