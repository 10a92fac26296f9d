/*
 * Shows counter as a whole-number percentage of totalCount in green, with 15dp padding.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class ProgressPercentText(
    private val counter: Int,
    private val totalCount: Int
) {
    @Composable
    operator fun invoke() {
        Text(
            modifier = Modifier.padding(15.dp),
            text = "${
                Math.round(
                    (counter * 100 / totalCount).toDouble()
                )
            }%",
            color = Color.Green,
            textAlign = TextAlign.Center

        )
    }
}
