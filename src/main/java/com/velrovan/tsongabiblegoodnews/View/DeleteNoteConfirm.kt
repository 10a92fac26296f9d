package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel

/**
 * Deletes the note of the given verse and closes the common popup.
 */
internal class DeleteNoteConfirm(private val noter: Note_viewModel,
                                 private val booknum: Int,
                                 private val chapternum: Int,
                                 private val versenum: Int
): Function0<Unit> {

    override operator fun invoke() {
        // The popup closes only after deleteNote returns; if it throws, the popup stays open.
        noter.deleteNote(booknum,chapternum,versenum)
        commonpopupvariable.value = utils.closeCommonPopup
    }
}
