/*
 * Handles a tap on the book at index in readName by copying its chapter count, book number and
 * title into shared state. When APPTYPE is 2 it also resets the reading position to chapter 0 and
 * verse 0, saves the book number, loads the opening verse text and scrolls the list back to the
 * top.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.text.AnnotatedString
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OldTestamentBooksClick(
    private val index: Int,
    private  val mainActivity: MainActivity,
    private val verModel: verse_viewModel,
    private val  scope: CoroutineScope,
    private val  pagerStateforlazycolumn: LazyListState
) : Function0<Unit> {
    override fun invoke() {
        // index must be valid for readName, or the first read from it throws.
        if (utils.APPTYPE != 2) {
            // Outside APPTYPE 2 a flag is raised and the book fields are stored; nothing is saved,
            // reloaded or scrolled.
            counter.value = true
            chaptercount = readName[index].chapter_count
            tempbooknumber = readName[index].book_num
            bookTitle = readName[index].title
        } else {
            chaptercount = readName[index].chapter_count
            tempbooknumber = readName[index].book_num
            bookTitle = readName[index].title
            // Each preference is written and then read back, so the in-memory value always matches
            // what was stored.
            utils.sharedHelper.putInt(
                mainActivity, utils.tts_currentverse, 0
            )
            tts_index.value = utils.sharedHelper.getInt(
                mainActivity, utils.tts_currentverse
            )
            utils.sharedHelper.putBoolean(
                mainActivity, "onetimeshowhomescreen", true
            )
            verseIndex.value = 0
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, 0)
            chapernum.value = utils.sharedHelper.getInt(
                mainActivity, utils.chapternum
            )
            utils.sharedHelper.putInt(mainActivity, utils.booknum_key, tempbooknumber)
            utils.booknum.value = utils.sharedHelper.getInt(
                mainActivity, utils.booknum_key
            )
            // Show the first verse of the selected chapter, or nothing if it is missing
            text.value = AnnotatedString(
                if (verModel.getverse(utils.booknum.value, chapernum.value, 0).isNullOrEmpty()) ""
                else verModel.getverse(utils.booknum.value, chapernum.value, 0) ?: ""
            )
            state.value = false
            // The scroll runs in a coroutine because scrollToItem suspends; invoke returns before
            // it finishes.
            scope.launch {
                scrollListToTop(pagerStateforlazycolumn)
            }
        }
    }
}
