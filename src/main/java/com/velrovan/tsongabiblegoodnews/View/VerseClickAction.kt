/*
 * A click callback that acts only on a verse with text and only when utils.APPTHEME is 5: it
 * closes the popup, clears the text selection, stores the verse position and scrolls the share
 * pager.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VerseClickAction(
    private val versevalue: List<verse>,
    private val index: Int,
    private val popUpState: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val coroutineScope: CoroutineScope

) : () -> Unit {
    override fun invoke() {

        // Entries with empty content are ignored entirely.
        if (versevalue[index].content.isNotEmpty()) {
            if (utils.APPTHEME != 5) {
                return
            }
            popUpState.value = 0
            textClickChecker.value = -1
            utils.booknum.value = versevalue[index].book_num
            chapernum.value = versevalue[index].chapter_num
            verseIndex.value = versevalue[index].verse_num

            // scrollToVerse suspends, so it is launched in the given scope and the click returns
            // before scrolling finishes.
            coroutineScope.launch {
                scrollToVerse(verseIndex)
            }
        }
    }
}
