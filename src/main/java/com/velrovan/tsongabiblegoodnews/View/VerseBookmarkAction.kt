/*
 * A no-argument callback that records whether the chosen verse is bookmarked, copies its book,
 * chapter and verse numbers into shared state, loads the verse text through the view model and
 * then opens addNotesPopup. The bookmark check reads the list entry directly, so it does not
 * depend on the shared numbers set after it.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

internal class VerseBookmarkAction(
    private val bookmarkObj: Bookmark_viewModel,
    private val versevalue: List<verse>,
    private val index: Int,
    private val verseIndex: MutableState<Int>,
    private val verseContent: MutableState<String>,
    private val verModel: verse_viewModel
) : () -> Unit {
    override fun invoke() {
        bookmark_button.value = bookmarkObj.BookmarkChecker(
            versevalue[index].book_num,
            versevalue[index].chapter_num,
            versevalue[index].verse_num
        )
            utils.booknum.value = versevalue[index].book_num
            chapernum.value = versevalue[index].chapter_num
            verseIndex.value = versevalue[index].verse_num
            // The lookup uses the numbers just stored above, and a null result leaves an empty
            // string rather than the previous verse text.
            verseContent.value = verModel.getverse(
                utils.booknum.value, chapernum.value,
                verseIndex.value
            )?: ""
            commonpopupvariable.value = utils.addNotesPopup

    }
}
