package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This is a tap handler passed as a plain () -> Unit. verses[index] throws if index is outside the
 * list.
 */
class ScrollToVerseAction(
    private val verses: List<verse>,
    private val index: Int,
    private val popUpState: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Scroll the share pager to the tapped verse
        if (verses[index].content.isNotEmpty()) {
            // Only APPTHEME 5 reacts. Under any other theme the tap does nothing.
            if (utils.APPTHEME == 5) {
                popUpState.value = 0 // Hide pop-up
                textClickChecker.value = -1 // Reset selected verse
                utils.booknum.value = verses[index].book_num // Set current book
                chapernum.value = verses[index].chapter_num // Set current chapter
                verseIndex.value = verses[index].verse_num // Set current verse

                // Scroll to the selected page
                coroutineScope.launch {
                    // The pager page is verse_num, not index. All shared state is set before the
                    // scroll launches.
                    scrollPagerToVerse(verseIndex)
                }
            }
        }
    }
}
