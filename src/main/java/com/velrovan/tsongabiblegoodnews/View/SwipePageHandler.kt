/*
 * Turns an accumulated horizontal drag offset into a page change. When the offset's magnitude
 * exceeds the minimum swipe distance, it moves the shared page index by one within 0 to size-1,
 * stores it in utils and animates the list to that item. The offset is reset to zero after any
 * swipe past the threshold, even when the page is already at an edge.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

private class SwipePageHandler(
    private val page: MutableState<Int>,
    private val size: Int,
    private val scope: CoroutineScope,
    private val offsetX: MutableState<Float>,
    private val minSwipeOffset: MutableState<Int>,
    private val stateIsGood: LazyListState,
) : () -> Unit {
    override fun invoke() {
            // A drag to the left moves to the next page, a drag to the right to the previous one.
            if (readSwipeOffsetX(offsetX) <= 0 && abs(readSwipeOffsetX(offsetX))> readMinSwipeOffset(minSwipeOffset)  ){
                // Example: with size 3 and page 2, a left swipe leaves page at 2, but the offset
                // below is still cleared to 0.
                if (page.value<size-1){
                    page.value= page.value+1
                    utils.myLibraryFav_Screen = page.value
                    scope.launch {
                        stateIsGood.animateScrollToItem(page.value,-200)
                    }

                }
                // Clearing the offset here makes the next swipe start from zero rather than from
                // the distance already dragged.
                writeSwipeOffsetX(offsetX,0f)
            } else  if(readSwipeOffsetX(offsetX) >= 0 && abs(readSwipeOffsetX(offsetX)) > readMinSwipeOffset(minSwipeOffset)){
                if (page.value >0) {
                    page.value = page.value - 1
                    utils.myLibraryFav_Screen = page.value
                    scope.launch {
                        stateIsGood.animateScrollToItem(page.value, -200)
                    }
                }
                writeSwipeOffsetX(offsetX,0f)
            }
    }
}
