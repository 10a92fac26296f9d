/*
 * Turns the animated value into an offset for an offset lambda, ignoring Density: x truncates
 * toward zero, so 150.7 becomes 150, and y stays 0.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

private class LoginOffsetModifier(private val offsetX: Animatable<Float, AnimationVector1D>) : Function1<Density, IntOffset> {
    override fun invoke(offset: Density): IntOffset = IntOffset(
        offsetX.value.toInt(),
        0
    )
}
