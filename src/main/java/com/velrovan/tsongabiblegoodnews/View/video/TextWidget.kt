/*
 * Shows a video title on one line, trimmed with an ellipsis.
 */
package com.velrovan.tsongabiblegoodnews.view.video

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

// One line of text (a video title), cut off with an ellipsis when too long.
@Composable
fun TextWidget(
    text: String,
    textColor: Color,
    textAlign: TextAlign,
    fontSize: TextUnit,
    fontFamily: FontFamily,
    modifier: Modifier
) {
    // Every style value comes from the caller; this composable fixes only the single line and the
    // ellipsis.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        textAlign = textAlign,
        fontSize = fontSize,
        fontFamily = fontFamily,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
