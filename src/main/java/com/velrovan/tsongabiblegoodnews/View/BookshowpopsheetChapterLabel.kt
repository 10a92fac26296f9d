/*
 * Renders one book's chapter count as a bold, white, centered label, and reads the book list
 * lazily through readName at the given index.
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
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.R

@Composable
internal fun BookshowpopsheetChapterLabel(readName: () -> List<Book>, index: Int) {
    // readName is called again on each recomposition and indexed directly, so index must lie
    // within the list's bounds or the call throws. No fontSize is passed, so the Text default
    // applies.
    Text(
        text = readName()[index].chapter_count.toString(),
        modifier = Modifier.padding(start = 2.dp, top = 10.dp, end = 5.dp, bottom = 10.dp),
        color = Color.White,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.regular)),
        textAlign = TextAlign.Center
    )
}
