/*
 * Click handler for the book at index in readName that copies its chapter count, book number and
 * title into shared state. When utils.APPTYPE is not 2 it also sets counter to true. Otherwise it
 * zeroes the TTS verse, verse index and chapter, stores the book number, loads verse 0 of chapter
 * 0 into text and scrolls the list to its top.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.text.AnnotatedString
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NewTestamentBookClick(
    private val index: Int,
    private val mainActivity: MainActivity,
    private val verModel: verse_viewModel,
    private val scope: CoroutineScope,
    private val pagerState: LazyListState
) : () -> Unit {

    override fun invoke() {
        if (utils.APPTYPE != 2) {
            counter.value = true
            chaptercount = readName[index].chapter_count
            tempbooknumber = readName[index].book_num
            bookTitle = readName[index].title
        } else {
            chaptercount = readName[index].chapter_count
            tempbooknumber = readName[index].book_num
            bookTitle = readName[index].title
            // Each value is written to sharedHelper and then read back, so the in-memory state
            // always equals what was stored.
            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
            tts_index.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)
            utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
            verseIndex.value = 0
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, 0)
            chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
            utils.sharedHelper.putInt(mainActivity, utils.booknum_key, tempbooknumber)
            utils.booknum.value = utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
            val tempverse = verModel.getverse(utils.booknum.value, chapernum.value, 0)
            // A null or empty verse becomes "", so text never holds null.
            val simpleString = if (tempverse.isNullOrEmpty()) "" else verModel.getverse(utils.booknum.value, chapernum.value, 0) ?: ""
            text.value = AnnotatedString(simpleString)
            state.value = false
            // scrollToItem suspends, so it has to run in a coroutine launched on scope.
            scope.launch {
                pagerState.scrollToItem(0)
            }
        }
    }
}
