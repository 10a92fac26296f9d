/*
 * Adds up the horizontal drag distance in the shared offsetX state, which SwipeReleaseAction later
 * reads and resets.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

// Drag: consumes the change and accumulates the horizontal drag amount.
internal class SwipeDragAction(
    private val offsetX: MutableState<Float>
) : (androidx.compose.ui.input.pointer.PointerInputChange, androidx.compose.ui.geometry.Offset) -> Unit {
    override fun invoke(change: androidx.compose.ui.input.pointer.PointerInputChange, offset: androidx.compose.ui.geometry.Offset) {
        // Marks the event consumed so handlers that check consumption skip it.
        change.consume()
        offsetX.value = offsetX.value + offset.x
    }
}
