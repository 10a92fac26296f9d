/*
 * Runs when a drag ends and turns the offset built up by OnSwipeDrag into a tab change. A leftward
 * drag past the minimum selects and stores the next tab, and a rightward one the previous tab.
 * Each change then launches a scroll of the tab row.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class SwipeEndAction(
    private var selectTab: MutableState<Int>,
    private var size: Int,
    private var scope: CoroutineScope,
    private val offsetX: MutableState<Float>,
    private val minSwipeOffset: MutableState<Int>,
    private var stateIsGood: LazyListState,
) : () -> Unit {
    override fun invoke() {
        this.onSwipeEnd()
    }

    private fun onSwipeEnd() {
        // With a minimum of 50, an offset of -80 moves forward and +80 moves back. An offset of 0
        // matches neither branch, because abs(0) is not above the minimum.
        if (readSwipeOffsetX(offsetX) <= 0f &&
            abs(readSwipeOffsetX(offsetX)) > readMinSwipeOffset(minSwipeOffset)
        ) {
            if (selectTab.value < size - 1) {
                selectTab.value = selectTab.value + 1
                utils.setMyLibraryFav_Screen(selectTab.value)
                scope.launch { scrollToSelectedTab(stateIsGood, selectTab) }
            }
            writeSwipeOffsetX(offsetX, 0f)
        } else if (readSwipeOffsetX(offsetX) >= 0f &&
            abs(readSwipeOffsetX(offsetX)) > readMinSwipeOffset(minSwipeOffset)
        ) {
            if (selectTab.value > 0) {
                selectTab.value = selectTab.value - 1
                utils.setMyLibraryFav_Screen(selectTab.value)
                scope.launch { scrollToSelectedTabAgain(stateIsGood, selectTab) }
            }
            writeSwipeOffsetX(offsetX, 0f)
        }
        // The offset is zeroed on every drag end, even a short one, so the next swipe starts from
        // zero.
        writeSwipeOffsetX(offsetX, 0f)
    }
}
