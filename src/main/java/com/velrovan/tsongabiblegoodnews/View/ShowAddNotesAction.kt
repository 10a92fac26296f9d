package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

class ShowAddNotesAction(
    private val verses: List<verse>,
    private val index: Int,
    private val verseIndex: MutableState<Int>,
    private val verseContent: MutableState<String>,
    private val verseViewModel: verse_viewModel
) : () -> Unit {
    /**
     * Unlike the other actions, this runs without an empty-content check. verses[index] throws if
     * index is out of range.
     */
    override fun invoke() {
        // Set the relevant properties for the verse
        utils.booknum.value = verses[index].book_num
        chapernum.value = verses[index].chapter_num
        // getverse reads these shared values, so they must be set first. A null result leaves
        // verseContent as an empty string.
        verseIndex.value = verses[index].verse_num

        // Update the verse content via the view model
        verseContent.value = verseViewModel.getverse(
            utils.booknum.value,
            chapernum.value,
            verseIndex.value
        ) ?: ""

        // Trigger the Add Notes popup
        commonpopupvariable.value = utils.addNotesPopup
    }
}
