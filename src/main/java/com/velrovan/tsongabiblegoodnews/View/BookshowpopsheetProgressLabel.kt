/*
 * Shows a green, centered percentage built from two supplier lambdas, which are read again on each
 * recomposition.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

@Composable
internal fun BookshowpopsheetProgressLabel(counter: () -> Int, totalCount: () -> Int) {
    // counter() * 100 / totalCount() is integer division and truncates before Math.round runs, so
    // 2 of 3 gives 200 / 3 = 66 and shows "66%". A totalCount of 0 throws ArithmeticException.
    // Padding is 7 dp when APPTYPE is 2, otherwise 15 dp.
    Text(
        text = Math.round((counter() * 100 / totalCount()).toDouble()).toString() + "%",
        modifier = Modifier.padding((if (utils.APPTYPE == 2) 7 else 15).dp),
        color = Color.Green,
        fontSize = getNonScaledSp(utils.default_fontSize),
        fontFamily = FontFamily(Font(R.font.regular)),
        textAlign = TextAlign.Center
    )
}
