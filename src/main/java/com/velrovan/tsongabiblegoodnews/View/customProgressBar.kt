/*
 * Draws a full-width linear progress bar from an integer percent state.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// Page-load progress bar; progress runs from 0 to 100.
@Composable
fun customProgressBar(progress: MutableState<Int>, modifier: Modifier = Modifier) {
    // Divided by 100f into the 0..1 range the indicator takes: 45 becomes 0.45.
    LinearProgressIndicator(progress = progress.value / 100f, modifier = modifier.fillMaxWidth())
}
