/*
 * Packs a scope and an offset into a no-argument callback; each call launches a new coroutine
 * sliding the offset to 200 and returns without waiting.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchOffsetTo200(
    private val scope: CoroutineScope,
    private val offsetX: Animatable<Float, AnimationVector1D>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            animateOffsetTo200(offsetX)
        }
    }
}
