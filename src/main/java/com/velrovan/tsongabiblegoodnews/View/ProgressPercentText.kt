/*
 * Shows count as a whole-number percentage of total in green, with less padding when utils.APPTYPE
 * is 2.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

internal class ProgressPercentText(
    private val count: Int,
    private val total: Int,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // The division is on integers, so the value is truncated before Math.round sees it: count
        // 2 of total 3 gives 200 / 3 = 66, shown as 66%. total must not be 0, since integer
        // division by zero throws.
        var percentInt = Math.round((count * 100 / total).toDouble())
        var percent = "$percentInt%"
        Text(
            text = percent,
            modifier = Modifier.padding(
                when (utils.APPTYPE) {
                    2 -> 7.dp
                    else -> 15.dp
                }
            ),
            color = Color.Green,
            fontSize = getNonScaledSp(utils.default_fontSize),
            textAlign = TextAlign.Center,
        )
    }
}
