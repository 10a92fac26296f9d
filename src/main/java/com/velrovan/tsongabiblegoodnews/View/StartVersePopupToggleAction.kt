/*
 * Handles a tap on a verse row that has text. It opens or closes the verse popup and records which
 * row and verse were tapped in shared states. It then loads that verse's note flag, saved colour,
 * text and bookmark flag so the popup can show them. Rows with empty content are left to
 * StartVerseShareSheetAction.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.booknum
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.heightforcircleshapeforcolor
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verseColorSaver_viewModel

class StartVersePopupToggleAction(
    private val versevalue: List<verse>,
    private val index: Int,
    private val popUpState: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val noter: Note_viewModel,
    private val darkmode: MutableState<Boolean>,
    private val tickSetter: MutableState<String>,
    private val copyVerse: verseColorSaver_viewModel,
    private val verseContent: MutableState<String>,
    private val bookmarkObj: Bookmark_viewModel
):Function0<Unit> {
    override fun invoke() {
        // Rows with empty content do nothing here.
        if (versevalue[index].content.length > 0) {
            // Toggle the verse action popup
            if (popUpState.value == 0) {
                // The popup state holds a height, and 0 means closed. Only the current value is
                // checked, so tapping a different verse while the popup is open closes it, though
                // the new verse is still recorded.
                popUpState.value = heightforcircleshapeforcolor
            } else {
                popUpState.value = 0
            }

            textClickChecker.value = index
            booknum.value = versevalue[index].book_num
            chapernum.value = versevalue[index].chapter_num
            // booknum, chapernum and verseIndex must be set before NoteChecker, because the check
            // reads them.
            verseIndex.value = versevalue[index].verse_num

            // Red when the verse already has a note
            setColorforNoteUpdateIcon(
                if (noter.NoteChecker(
                        booknum.value,
                        chapernum.value,
                        verseIndex.value
                    )
                ) Color.Red else if (darkmode.value) Color.White else Color.Black
            )

            // With no saved colour for this verse, getColor's null becomes "#000000".
            tickSetter.value = copyVerse.getColor(
                versevalue[index].book_num,
                versevalue[index].chapter_num,
                versevalue[index].verse_num
            ) ?: "#000000"

            verseContent.value = versevalue[index].content
            // The bookmark flag is looked up from the row's own book, chapter and verse numbers.
            bookmark_button.value = bookmarkObj.BookmarkChecker(
                versevalue[index].book_num,
                versevalue[index].chapter_num,
                versevalue[index].verse_num
            )
        }

    }
}
