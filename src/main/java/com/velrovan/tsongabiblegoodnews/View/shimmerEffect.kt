package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// Loading placeholder: modifier with the sweeping grey gradient of ShimmerEffectComposed.
fun shimmerEffect(modifier: Modifier): Modifier = modifier.composed {
    with(ShimmerEffectComposed) { invoke() }
}
