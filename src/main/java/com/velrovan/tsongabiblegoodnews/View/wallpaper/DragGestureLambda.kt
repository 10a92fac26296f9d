/*
 * Turns horizontal drags into wallpaper page changes: each drag step adds its x distance to
 * offsetX, and on release SwipeAction compares that total with minSwipeOffset and moves the shared
 * wallpaper index.
 */
package com.velrovan.tsongabiblegoodnews.view.wallpaper

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.velrovan.tsongabiblegoodnews.Entity.gentral_model.nativead_model

internal class DragGestureLambda(
    private val urlwithad: ArrayList<nativead_model>,
    private val offsetX: MutableState<Float>,
    private val minSwipeOffset: MutableState<Int>
) : suspend (PointerInputScope) -> Unit {


    override suspend fun invoke(
        p1: PointerInputScope
    ) {

        val onDragEnd = SwipeAction(urlwithad, offsetX, minSwipeOffset)
        val onDrag = SwipeOffsetUpdate(offsetX)

        // detectDragGestures suspends for as long as this pointer input is active.
        return p1.detectDragGestures(

            onDragEnd = onDragEnd,
            onDrag = onDrag

        )

    }

}
