package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Size bounds for AutoResizeText: it starts at max and shrinks by step down to min.
data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = 1.sp,
)
