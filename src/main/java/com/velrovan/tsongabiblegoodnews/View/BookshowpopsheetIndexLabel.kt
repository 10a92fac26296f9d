/*
 * Shows a one-based position number for a zero-based list index, in bold white centered text.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

@Composable
internal fun BookshowpopsheetIndexLabel(index: Int) {
    // Adding one turns index 0 into "1" and index 9 into "10". This label sets its size through
    // getNonScaledSp(20), while the chapter label keeps the default size.
    Text(
        text = (index + 1).toString(),
        modifier = Modifier.padding(start = 2.dp, top = 10.dp, end = 5.dp, bottom = 10.dp),
        color = Color.White,
        fontSize = getNonScaledSp(20),
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.regular)),
        textAlign = TextAlign.Center
    )
}
