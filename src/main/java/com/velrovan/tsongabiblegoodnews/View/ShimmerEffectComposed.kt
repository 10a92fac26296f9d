/*
 * Gives a Modifier a grey gradient background that sweeps sideways without end, as a loading
 * shimmer. The composable's measured size is kept in remembered state and drives both the
 * animation range and the gradient geometry.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

internal object ShimmerEffectComposed {
    @Composable
    fun Modifier.invoke(): Modifier {
        // for capturing the width and height of the composable
        var size by remember { mutableStateOf(IntSize.Zero) }

        val transition = rememberInfiniteTransition()

        // The start moves from −2×width to 2×width every second, e.g. a width of 100 sweeps −200
        // to 200 and passes fully across.
        val startOffsetX by transition.animateFloat(
            initialValue = -2 * size.width.toFloat(),
            targetValue = 2 * size.width.toFloat(),
            animationSpec = infiniteRepeatable(animation = tween(durationMillis = 1000)),
        )

        // The gradient spans one width from the moving offset and slopes down the full height.
        return background(
            brush = Brush.linearGradient(
                colors = listOf(
                    Color(0xFFB9B5B5),
                    Color(0xFF837F7F),
                    Color(0xFFC2C1C1),
                ),
                start = Offset(startOffsetX, 0f),
                end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
            )
        ).onGloballyPositioned {
            // Each layout writes the size, which recomposes with the real range.
            size = it.size
        }
    }
}
