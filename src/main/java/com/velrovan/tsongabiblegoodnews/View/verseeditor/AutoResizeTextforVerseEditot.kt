/*
 * Draws the verse at the largest size that fits by using Text's layout callback as a loop. Each
 * layout that overflows the height lowers fontSizeValue by one step. That change causes a new
 * layout and another callback. The loop ends when the text fits or the size reaches the minimum,
 * and only then does readyToDraw let drawWithContent paint. Until then the intermediate sizes are
 * laid out but never shown.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.velrovan.tsongabiblegoodnews.view.FontSizeRange

// The verse at the size chosen in the editor (sliderPosition, in sp, at most fontSizeRange.max);
// when it does not fit it shrinks step by step down to fontSizeRange.min. It is drawn only once
// the size is found.
@Composable
fun AutoResizeTextforVerseEditot(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    sliderPosition: MutableState<Float>
) {
    // The search starts at the editor's size, capped by the range; for example slider 20 and max
    // 18 start at 18, while slider 12 and max 18 start at 12.
    val startSize = minOf(sliderPosition.value, fontSizeRange.max.value)
    // The keys restart the search at startSize whenever the text, size or text style changes;
    // without them a size shrunk for a long verse would stay small for a shorter one.
    val fontSizeValue = remember(text, startSize, letterSpacing, lineHeight, fontFamily) { mutableStateOf(startSize) }
    // Keyed like fontSizeValue, so a restarted search is hidden again until it settles.
    val readyToDraw = remember(text, startSize, letterSpacing, lineHeight, fontFamily) { mutableStateOf(false) }
    // Every write to fontSizeValue recomposes this Text with the new size, which lays it out again
    // and calls onTextLayout once more.
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw.value) drawContent() },
        color = color,
        fontSize = fontSizeValue.value.sp,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight,
        onTextLayout = {
            if (it.didOverflowHeight && !readyToDraw.value) {
                // One step down, for example 20 - 2 = 18.
                val next = fontSizeValue.value - fontSizeRange.step.value
                // At or below the minimum the size is clamped and the text is drawn even if it
                // still overflows, so the loop cannot go past min; for example 11 - 2 = 9 with min
                // 10 gives 10.
                if (next <= fontSizeRange.min.value) {
                    fontSizeValue.value = fontSizeRange.min.value
                    readyToDraw.value = true
                } else {
                    fontSizeValue.value = next
                }
            } else {
                // The text fits, or it is already drawn; once readyToDraw is true a later overflow
                // no longer shrinks it.
                readyToDraw.value = true
            }
        }
    )
}
