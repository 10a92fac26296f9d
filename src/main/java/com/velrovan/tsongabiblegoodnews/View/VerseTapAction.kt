/*
 * A tap callback for one verse row that does nothing when the verse has no text. In multi-select
 * mode it only removes the verse from mutipleSelectedVerses. Otherwise it toggles the popup,
 * stores the verse position, picks the note icon colour, loads the saved highlight colour, records
 * which row is selected and refreshes the bookmark state.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verseColorSaver_viewModel

internal class VerseTapAction(
    private val versevalue: List<verse>,
    private val index: Int,
    private val popUpState: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val noter: Note_viewModel,
    private val darkmode: MutableState<Boolean>,
    private val ticksetter: MutableState<String>,
    private val copyverse: verseColorSaver_viewModel,
    private val verseContent: MutableState<String>,
    private val bookmarkObj: Bookmark_viewModel
) : () -> Unit {
    override fun invoke() {
        if (versevalue[index].content.isNotEmpty()) {
            val iconColor: Color

            // The match takes book and chapter from shared state but the verse number from this
            // row, and when nothing matches the list is left unchanged; a tap here never adds a
            // verse.
            if (mutipleverseSelecte.value) {
                val verseToRemove = mutipleSelectedVerses.find {
                    it.book_num == utils.booknum.value &&
                            it.chapter_num == chapernum.value &&
                            it.verse_num == versevalue[index].verse_num
                }

                verseToRemove?.let {
                    mutipleSelectedVerses.remove(it)
                }
                return
            }
            // A closed popup (0) opens at utils.heightforcircleshapeforcolor, and an open one
            // closes back to 0.
            popUpState.value = if (popUpState.value == 0) utils.heightforcircleshapeforcolor else 0
            utils.booknum.value = versevalue[index].book_num
            chapernum.value = versevalue[index].chapter_num
            verseIndex.value = versevalue[index].verse_num
            //setting krugge color icon to red if we have note at that position and to white if no note in dark mode and black in light mode
            iconColor = if (noter.NoteChecker(
                    utils.booknum.value, chapernum.value, verseIndex.value)) {
                Color.Red
            } else {
                if (darkmode.value) Color.White else Color.Black
            }
            // The icon is red when a note exists at this position, otherwise white in dark mode
            // and black in light mode.
            colorforNoteUpdateIcon = iconColor
            //doing it for changing the thickcolor of the ole text onlytextkrugge
            ticksetter.value = copyverse.getColor(
                versevalue[index].book_num,
                versevalue[index].chapter_num,
                versevalue[index].verse_num
            )
                ?: "#000000"
            // textClickChecker ends as this row's index while the popup is open and -1 once it
            // closes; tapping row 3 with the popup closed opens it and sets 3, and a second tap
            // sets -1.
            textClickChecker.value = -1
            if (popUpState.value == 0) {
                textClickChecker.value = -1
            } else
                textClickChecker.value = index
            verseContent.value = versevalue[index].content
            // The bookmark state is read from the row's own numbers, matching the position stored
            // above.
            bookmark_button.value = bookmarkObj.BookmarkChecker(
                versevalue[index].book_num,
                versevalue[index].chapter_num,
                versevalue[index].verse_num
            )
        }
    }
}
