/*
 * Click callback for one bookmark: sets the shared popup state to utils.bookmarkDeleteAlert and
 * copies that bookmark's book, chapter and verse numbers into the shared mylibrary_ variables.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks

class BookmarkDeleteClick(
    private val readAllverser : List<Bookmarks>,
    private val index: Int
) : () -> Unit {
    override operator fun invoke() {
        commonpopupvariable.value = utils.bookmarkDeleteAlert
        mylibrary_booknum = readAllverser[index].booknum

        mylibrary_chapternum = readAllverser[index].chapternum
        mylibrary_versenum = readAllverser[index].versenum
    }
}
