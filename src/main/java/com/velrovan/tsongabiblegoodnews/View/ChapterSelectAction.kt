/*
 * Selects a chapter and resets the reading view to its first verse. invoke stores the chapter
 * index, tempbooknumber and a zeroed text-to-speech verse position through utils.sharedHelper, and
 * reads each back into shared state. It also closes the book list popup if it is open, loads the
 * mark flag and verse 0 text, then scrolls the list to its top.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.text.AnnotatedString

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action that selects a chapter and reloads its first verse.
 */
class ChapterSelectAction(private val mainActivity: MainActivity, private val scope: CoroutineScope,
                          private val index: Int, private val marker: mark_viewModel, private val verModel: verse_viewModel,
                          private val pagerStateforlazycolumn: LazyListState) :
    Function0<Unit> {
    override fun invoke() {
        reintializeThemeSevenIndexvalue()
        // Reading the stored value back keeps tts_index equal to what was saved.
        utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
        tts_index.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)

        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        try {
            // The close is launched on scope because SetBookListPopupClosedAction is a suspend
            // call.
            if (bookListPopup.currentState) scope.launch { SetBookListPopupClosedAction().invoke() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        counter.value = false
        verseIndex.value = 0

        utils.sharedHelper.putInt(mainActivity, utils.chapternum, index)
        chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
        utils.sharedHelper.putInt(
            mainActivity,
            utils.booknum_key,
            tempbooknumber
        )
        utils.booknum.value = utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
        // This lookup runs after booknum and chapernum are updated, so it matches the new chapter.
        markbutton =
            marker.finder(
                utils.booknum.value,
                chapernum.value
            )
        // Verse 0 is the first verse, and a null or empty result becomes an empty string.
        val array: AnnotatedString = AnnotatedString(
            if (verModel.getverse(
                    utils.booknum.value,
                    chapernum.value,
                    0
                )
                    .isNullOrEmpty()
            ) ""
            else verModel.getverse(
                utils.booknum.value,
                chapernum.value,
                0
            ) ?: ""
        )
        text.value = if (array.isEmpty()) AnnotatedString("") else array
        loaderforcommentry.value = true
        state.value = false
        // The scroll is launched last, after the text and flags are set.
        scope.launch { ScrollListToTopAction(pagerStateforlazycolumn).invoke() }
    }
}
