/*
 * Settles a finished drag: a negative offsetX beyond the threshold moves getindexForWallpaper
 * forward, and a positive one moves it back, kept within urlwithad's indices.
 */
package com.velrovan.tsongabiblegoodnews.view.wallpaper

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.gentral_model.nativead_model
import kotlin.math.abs

// Moves to the next or previous wallpaper once the drag went past the minimum swipe distance.
internal class SwipeAction(
    private val urlwithad: ArrayList<nativead_model>,
    private val offsetX: MutableState<Float>,
    private val minSwipeOffset: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        // Example: with minSwipeOffset 100, offsetX -150 advances the index and resets offsetX to
        // 0, while offsetX -60 matches neither branch and offsetX keeps its value.
        if (offsetX.value <= 0 && abs(offsetX.value) > minSwipeOffset.value) {
            if (getindexForWallpaper < urlwithad.size - 1) {
                getindexForWallpaper++
            }
            offsetX.value = 0f
        } else if (offsetX.value >= 0 && abs(offsetX.value) > minSwipeOffset.value) {
            if (getindexForWallpaper > 0) {
                getindexForWallpaper--
            }
            offsetX.value = 0f
        }
    }

}
