/*
 * A drag callback that consumes each pointer change and adds only the horizontal part of the drag
 * delta to the shared offset state.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

private class SwipeOffsetTracker(
    private val offsetX: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragValue: Offset) {
        change.consume()
        val (x, y) = dragValue
        writeSwipeOffsetX(offsetX, readSwipeOffsetX(offsetX)+ dragValue.x)
    }
}
