/*
 * Suspends while the given offset animates back to 0 over 600 ms with no delay, undoing the move
 * to 200.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateOffsetToZero(offsetX: Animatable<Float, AnimationVector1D>) {
    offsetX.animateTo(
        0f,
        animationSpec = tween(
            durationMillis = 600,
            delayMillis = 0
        )
    )
}
