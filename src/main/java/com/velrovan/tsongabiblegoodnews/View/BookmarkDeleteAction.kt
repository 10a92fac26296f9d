/*
 * Callback that selects the bookmark delete alert in the shared popup state and stores the
 * bookmark's book, chapter and verse numbers in top-level fields.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks

internal class BookmarkDeleteAction(
    private val item: Bookmarks,
) : Function0<Unit> {
    override fun invoke() {
        commonpopupvariable.value = utils.bookmarkDeleteAlert
        mylibrary_booknum = item.booknum
        mylibrary_chapternum = item.chapternum
        mylibrary_versenum = item.versenum
    }
}
