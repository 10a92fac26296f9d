/*
 * Renders a book's one-based position as white, bold, centred text in the regular font, with its
 * size taken from getNonScaledSp(20) rather than a plain sp value.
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

internal class BookNumberText(private val index: Int) {
    @Composable
    fun invoke() {
        Text(
            (index + 1).toString(), modifier = Modifier.padding(
                start = 2.dp,
                end = 5.dp,
                top = 10.dp,
                bottom = 10.dp
            ),
            color = Color.White, fontSize = getNonScaledSp(20),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular)), textAlign = TextAlign.Center
        )
    }
}
