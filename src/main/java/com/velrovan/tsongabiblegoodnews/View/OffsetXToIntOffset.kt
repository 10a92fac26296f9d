package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * Reads offsetX on every call, so the returned offset follows the animation as it runs.
 */
internal class OffsetXToIntOffset(
        private val offsetX: Animatable<Float, AnimationVector1D>,
    ) : (Density) -> IntOffset {

    // Shifts content to the left by the current animated X offset
    override fun invoke(density: Density): IntOffset {
        // toInt truncates toward zero, so an offsetX of 12.7 gives a shift of -12 pixels.
        return IntOffset(
            -offsetX.value.toInt(),
            0
        )
    }

}
