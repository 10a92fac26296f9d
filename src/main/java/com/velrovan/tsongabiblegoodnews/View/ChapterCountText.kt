/*
 * Shows the chapter count of the book at index in readName as white, bold, centred text in the
 * regular font. No fontSize is passed, so the size comes from the surrounding text style.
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
import kotlin.jvm.internal.Ref

internal class ChapterCountText(
    private val readName: Ref.ObjectRef<List<Book>>,
    private val index: Int
) {
    @Composable
    fun invoke() {
        Text(
            readName.element[index].chapter_count.toString(), modifier = Modifier.padding(
                start = 2.dp,
                end = 5.dp,
                top = 10.dp,
                bottom = 10.dp
            ),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular)), textAlign = TextAlign.Center
        )
    }
}
