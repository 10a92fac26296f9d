package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.dp

// The three pulsing dots of LoginAnim: size, scale range, and each dot's pulse.
val dotSize = 10.dp
const val minSize = 0.5f
const val maxSize = 1f
val intToDpVectorConverter: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter

// One pulse of 300 ms, started delay (a fraction of it) later.
fun animateScale(index: Int, delay: Float): DurationBasedAnimationSpec<Float> =
    tween(durationMillis = 300, delayMillis = (delay * 300).toInt())
