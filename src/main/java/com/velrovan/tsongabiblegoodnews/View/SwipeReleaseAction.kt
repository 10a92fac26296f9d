/*
 * On drag release, decides whether the summed offsetX counts as a swipe, moves verseindex one step
 * within verseInDe's bounds, then clears the offset.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlin.jvm.internal.Ref
import kotlin.math.abs

// Drag end: a swipe past the minimum offset moves to the next (left swipe) or previous (right swipe) verse.
internal class SwipeReleaseAction(
    private val verseInDe: Ref.ObjectRef<List<verse>>,
    private val offsetX: MutableState<Float>,
    private val minSwipeOffset: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // On the screen whose route is Screen.themesixhomeScreen.route, swipes are ignored and
        // offsetX is left as it is.
        if (utils.screenBackCondition != Screen.themesixhomeScreen.route) {
            // Example: offsetX -120 with minSwipeOffset 100 counts as a left swipe; -80 does
            // nothing.
            if (offsetX.value <= 0 && abs(offsetX.value) > minSwipeOffset.value) {
                istouchenable = 0
                if (verseindex < verseInDe.element.size - 1) verseindex++
                offsetX.value = 0f
            } else if (offsetX.value >= 0 && abs(offsetX.value) > minSwipeOffset.value) {
                istouchenable = 0
                if (verseindex > 0) verseindex--
                offsetX.value = 0f
            }
            offsetX.value = 0f
        }
    }
}
