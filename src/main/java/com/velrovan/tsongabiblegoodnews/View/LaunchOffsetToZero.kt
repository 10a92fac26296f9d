/*
 * Packs a scope and an offset into a no-argument callback; each call launches the slide back to 0,
 * and animateTo cancels any animation still running on that Animatable.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchOffsetToZero(
    private val scope: CoroutineScope,
    private val offsetX: Animatable<Float, AnimationVector1D>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            animateOffsetToZero(offsetX)
        }
    }
}
