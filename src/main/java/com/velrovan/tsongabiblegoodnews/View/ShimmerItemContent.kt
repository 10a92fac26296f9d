/*
 * Composable content for one lazy grid cell, used as a shimmer placeholder. Each cell is a row
 * clipped to 8dp rounded corners that holds one box. The box's modifier is the one returned by
 * shimmerEffect, which is given a sized, padded base modifier. Every cell gets the same layout,
 * whatever its index.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

class ShimmerItemContent(private val modifier: Modifier) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyGridItemScope, index: Int) {
        // The caller's modifier is kept, and the rounded clip is added on top of it.
        Row(
            modifier = modifier.clip(RoundedCornerShape(8.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding comes after height, so the outer size stays 300dp and the inner area is
            // 290dp tall, with 5dp on each side.
            Box(modifier = shimmerEffect(
                Modifier
                    .height(300.dp)
                    .fillMaxWidth()
                    .padding(5.dp)
            ))
        }
    }
}
