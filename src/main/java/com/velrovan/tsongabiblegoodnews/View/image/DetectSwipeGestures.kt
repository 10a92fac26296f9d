/*
 * Turns horizontal drags into steps of the shared getindexForQuotes through the list from
 * urlwithad, one item per swipe longer than minSwipeOffset. onDrag consumes each pointer change
 * and adds its x delta to offsetX. onDragEnd reads that total, moves the index, and resets offsetX
 * so the next gesture starts from zero.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

import com.velrovan.tsongabiblegoodnews.Entity.gentral_model.nativead_model
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils

import kotlin.math.abs

suspend fun PointerInputScope.detectSwipeGestures(
    urlwithad: () -> ArrayList<nativead_model>,
    offsetX: MutableState<Float>,
    minSwipeOffset: MutableState<Int>
) {
    detectDragGestures(
        onDragEnd = {
            // If the screenBackCondition is themesixhomeScreen, do nothing
            if (utils.screenBackCondition == Screen.themesixhomeScreen.route) {
                // Do nothing
            } else {
                // Left swipe
                if (offsetX.value <= 0 && abs(offsetX.value) > minSwipeOffset.value) {
                    // Stops at the last item: with 3 items an index of 2 stays at 2. A negative
                    // total offset (a leftward drag) moves forward.
                    if (getindexForQuotes < urlwithad().size - 1) {
                        getindexForQuotes++
                    }
                    offsetX.value = 0f
                }
                // Right swipe
                else if (offsetX.value >= 0 && abs(offsetX.value) > minSwipeOffset.value) {
                    if (getindexForQuotes > 0) {
                        getindexForQuotes--
                    }
                    offsetX.value = 0f
                }
                // Also resets drags shorter than the threshold, so small moves never add up across
                // gestures.
                offsetX.value = 0f
            }
        },
        onDrag = { change, dragAmount ->
            change.consume()
            offsetX.value += dragAmount.x
        }
    )
}
