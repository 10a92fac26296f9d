/*
 * Shows a book's position in the list as bold, white, centred text. The label comes from the index
 * alone, not from any Book field.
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
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

//Text view for book number
@Composable
fun BookChapterNumberText(index: Int) {
    // The index is zero-based while the label is one-based: index 0 shows "1" and index 38 shows
    // "39".
    val item = (index + 1).toString()
    Text(
        item,
        Modifier.padding(
            start = 2.dp,
            end = 5.dp,
            top = 10.dp,
            bottom = 10.dp,
        ),
        color = Color.White,
        fontSize = getNonScaledSp(20),
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(com.velrovan.tsongabiblegoodnews.R.font.regular)),
        textAlign = TextAlign.Center
    )
}
