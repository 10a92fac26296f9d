/*
 * Adds each drag's horizontal movement to a shared offset and consumes the pointer change.
 * SwipeEndAction reads that running total when the drag ends.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class OnSwipeDrag(
    private val offsetX: MutableState<Float>,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(
        change: PointerInputChange,
        offset: Offset,
    ) {
        change.consume()
        writeSwipeOffsetX(offsetX, readSwipeOffsetX(offsetX) + offset.x)
    }
}
