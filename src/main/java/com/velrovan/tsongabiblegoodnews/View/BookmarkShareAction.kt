/*
 * Prepares the custom share view for one bookmark. It sets the verse text, the reference line and
 * the full text, clears the bitmap, and then sets customShare's target state to true.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks

class BookmarkShareAction(
    private val bookname: String?,
    private val item: Bookmarks,
    private val versecontent: String?
) : () -> Unit {
    override fun invoke() {
        // Same plus-one format as copying. A null bookname prints as "null" here, a null
        // versecontent as nothing.
        val shareContent =
            (bookname) + " " + (if (utils.APPTYPE == 2) "" else (item.chapternum + 1).toString()) + " : " + (item.versenum + 1) + "\n\n" + (versecontent ?: "")
        // A null verse leaves the earlier customeShareVerse unchanged.
        if (versecontent != null) {
            customeShareVerse = versecontent
        }
        customeShareBookDetails =
            bookname + " " + (if (utils.APPTYPE == 2) "" else (item.chapternum + 1).toString()) + " : " + (item.versenum + 1)
        bitmaptest = null
        contenttest = shareContent
        customShare.targetState = true
    }
}
