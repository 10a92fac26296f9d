/*
 * Suspends while the given offset animates to 200 over 600 ms, starting at once with tween's
 * default easing.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateOffsetTo200(offsetX: Animatable<Float, AnimationVector1D>) {
    offsetX.animateTo(
        200f,
        animationSpec = tween(
            durationMillis = 600,
            delayMillis = 0
        )
    )
}
