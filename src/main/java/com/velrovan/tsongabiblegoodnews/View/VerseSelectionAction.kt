package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verseColorSaver_viewModel

/**
 * This handler has two modes. With no multi-selection it opens or closes the verse popup.
 * Otherwise it adds or removes this verse in mutipleSelectedVerses.
 */
class VerseSelectionAction(
    private val verses: List<verse>,
    private val index: Int,
    private val bookmarkViewModel: Bookmark_viewModel,
    private val popUpState: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val noteViewModel: Note_viewModel,
    private val darkMode: MutableState<Boolean>,
    private val tickSetter: MutableState<String>,
    private val verseColorSaver: verseColorSaver_viewModel,
    private val verseContent: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Only process non-empty verse content
        if (verses[index].content.isNotEmpty()) {
            println("mutipleversevalue ${mutipleSelectedVerses.size}")

            // This is single-verse mode. popUpState is toggled before textClickChecker is set, so
            // closing the popup also resets the selection to -1.
            if (mutipleSelectedVerses.isEmpty()) {
                println("mutipleversevalue1 ${mutipleSelectedVerses.size}")

                // Check if the verse is bookmarked
                bookmark_button.value = bookmarkViewModel.BookmarkChecker(
                    verses[index].book_num,
                    verses[index].chapter_num,
                    verses[index].verse_num
                )

                // Toggle popUpState based on whether the popup is active
                popUpState.value = if (popUpState.value == 0) utils.heightforcircleshapeforcolor else 0

                // Set current verse details to shared state variables
                utils.booknum.value = verses[index].book_num
                // These shared values must be set before the NoteChecker call, because it reads
                // them instead of verses[index].
                chapernum.value = verses[index].chapter_num
                verseIndex.value = verses[index].verse_num

                // Update note update icon color based on note checker
                colorforNoteUpdateIcon =
                    if (noteViewModel.NoteChecker(utils.booknum.value, chapernum.value, verseIndex.value)) {
                        // A saved note shows red in both modes. Without a note, the icon color
                        // follows dark mode.
                        Color.Red
                    } else if (darkMode.value) {
                        Color.White
                    } else {
                        Color.Black
                    }

                // Set the appropriate tick color for the verse
                tickSetter.value = verseColorSaver.getColor(
                    verses[index].book_num,
                    verses[index].chapter_num,
                    verses[index].verse_num
                ) ?: "#000000"

                // Mark current verse as clicked or deselect if popup is closing
                textClickChecker.value = if (popUpState.value == 0) -1 else index

                // Store the selected verse content in shared state
                verseContent.value = verses[index].content

            } else {
                // Entries use id 0 with the shared book and chapter, not this verse's book_num and
                // chapter_num. The popup state is not touched here.
                println("mutipleversevalue2 ${mutipleSelectedVerses.size}")

                // Toggle selection for multiple verse selection
                if (mutipleSelectedVerses.contains(
                        verse(
                            0,
                            utils.booknum.value,
                            chapernum.value,
                            verses[index].verse_num,
                            verses[index].content
                        )
                    )
                ) {
                    // Remove verse if already selected
                    mutipleSelectedVerses.remove(
                        verse(
                            0,
                            utils.booknum.value,
                            chapernum.value,
                            verses[index].verse_num,
                            ""
                        )
                    )
                } else {
                    // Add verse if not already selected
                    mutipleSelectedVerses.add(
                        verse(
                            0,
                            utils.booknum.value,
                            chapernum.value,
                            verses[index].verse_num,
                            verses[index].content
                        )
                    )
                }
            }
        }
    }
}
