/*
 * Deletes the chosen library item and then closes the common popup. The selected tab index picks
 * the view model, and package-level selection values pick the target. Tab 0 removes a bookmark, 1
 * a verse colour, 2 a note, 3 and 5 an image, and 6 a video. Any other tab index deletes nothing
 * but still closes the popup.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Favouriteviewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verseColorSaver_viewModel
import com.velrovan.tsongabiblegoodnews.viewmodel.Videoviewable

internal class DeleteSelectedItemAction(
    private var selectTab: MutableState<Int>,
    private val bookmarkObj: Bookmark_viewModel,
    private val verseColorChanger: verseColorSaver_viewModel,
    private val noter: Note_viewModel,
    private var calendarNote: calendar_note_viewModel,
    private var favModel: Favouriteviewmodel,
    private var favWall: Favouriteviewmodel,
    private val videoViewModel: Videoviewable,
) : () -> Unit {
    override fun invoke() {
        this.deleteSelected()
    }

    private fun deleteSelected() {
        when (selectTab.value) {
            0 -> bookmarkObj.deleteBookmark(mylibrary_booknum, mylibrary_chapternum, mylibrary_versenum)
            1 -> verseColorChanger.deleteColor(mylibrary_booknum, mylibrary_chapternum, mylibrary_versenum)
            2 -> {
                // A flagNotes value of 0 picks a verse note keyed by book, chapter and verse. Any
                // other value picks a calendar note keyed by date, month and year.
                if (flagNotes == 0) {
                    noter.deleteNote(mylibrary_booknum, mylibrary_chapternum, mylibrary_versenum)
                } else {
                    calendarNote.delete_note(
                        calendar_note_date,
                        calendar_note_month,
                        calendar_note_year,
                    )
                }
                commonpopupvariable.value = utils.closeCommonPopup
            }
            3 -> {
                // A null or empty image id skips the delete, but the popup is still closed below.
                if (!libraryImageId.isNullOrEmpty()) {
                    favModel.deleteimage(libraryImageId)
                }
            }
            5 -> {
                if (!libraryImageId.isNullOrEmpty()) {
                    favWall.deleteimage(libraryImageId)
                }
            }
            6 -> {
                if (!libraryImageId.isNullOrEmpty()) {
                    videoViewModel.deletevideo(libraryImageId)
                }
            }
        }

        // Reset popup state to close
        commonpopupvariable.value = utils.closeCommonPopup
    }
}
