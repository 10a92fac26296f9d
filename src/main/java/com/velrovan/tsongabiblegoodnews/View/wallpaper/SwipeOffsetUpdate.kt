/*
 * Adds the horizontal part of each drag step to offsetX, which SwipeAction reads when the drag
 * ends.
 */
package com.velrovan.tsongabiblegoodnews.view.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class SwipeOffsetUpdate(
    private val offsetX: MutableState<Float>
) : Function2<PointerInputChange, Offset, Unit> {


    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Marks the change consumed so that other handlers skip it.
        change.consume()
        offsetX.value += dragAmount.x

    }
}
