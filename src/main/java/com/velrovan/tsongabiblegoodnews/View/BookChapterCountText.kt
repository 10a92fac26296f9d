/*
 * Shows a book's chapter count as bold, white, centred text. The count is read from the list held
 * in the Ref holder, at the given position.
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
import kotlin.jvm.internal.Ref

//Text view for chapter count
@Composable
fun BookChapterCountText(readName: Ref.ObjectRef<List<Book>>,
                         index: Int) {
    // The list is read from the holder on every composition, so index must lie within its bounds.
    // For a book whose chapter_count is 50, the text is "50".
    val item = readName.element[index].chapter_count.toString()
    Text(
        item,
        Modifier.padding(
            start = 2.dp,
            top = 10.dp,
            end = 5.dp,
            bottom = 10.dp,
        ),
        color = Color.White,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(com.velrovan.tsongabiblegoodnews.R.font.regular)),
        textAlign = TextAlign.Center
    )
}
