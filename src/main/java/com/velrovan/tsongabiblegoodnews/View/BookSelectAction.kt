/*
 * Handles a tap on the book at position index in readName by copying that book's chapter count,
 * number and name into shared variables. When utils.APPTYPE is not 2, the only other step is
 * setting counter.value to true. When it is 2, the choice is committed at once: verse and chapter
 * are reset to 0, the book number is saved, the first verse text is loaded, and the list scrolls
 * to the top.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.text.AnnotatedString
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BookSelectAction(
    private val index: Int,
    private val vm: BibleViewModel,
    private val mainActivity: MainActivity,
    private val verModel: verse_viewModel,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : () -> Unit {
    override fun invoke() = selectBook()

    private fun selectBook() {
        if (utils.APPTYPE != 2) {
            counter.value = true
            chaptercount = readName[index].chapter_count
            tempbooknumber = readName[index].book_num
            bookTitle = vm.getBookname(readName[index].book_num)
        } else {
            chaptercount = readName[index].chapter_count
            tempbooknumber = readName[index].book_num
            bookTitle = vm.getBookname(readName[index].book_num)
            // Reset the reading position to the start of the selected book
            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
            tts_index.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)
            utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
            verseIndex.value = 0
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, 0)
            chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
            // The book number has to be saved and read back into utils.booknum before the verse
            // lookup below, because that lookup reads utils.booknum.value; in the other order,
            // text would come from the previously selected book.
            utils.sharedHelper.putInt(mainActivity, utils.booknum_key, tempbooknumber)
            utils.booknum.value = utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
            // A null verse and an empty verse both give an empty AnnotatedString, so text never
            // holds null.
            text.value =
                AnnotatedString(
                    if (verModel.getverse(
                            utils.booknum.value,
                            chapernum.value,
                            0
                        ).isNullOrEmpty()
                    ) ""
                    else verModel.getverse(
                        utils.booknum.value,
                        chapernum.value,
                        0
                    ) ?: ""
                )
            state.value = false
            // scrollToItem suspends, so it runs in scope and may finish after selectBook has
            // returned.
            scope.launch {
                listState.scrollToItem(0)
            }
        }
    }
}
