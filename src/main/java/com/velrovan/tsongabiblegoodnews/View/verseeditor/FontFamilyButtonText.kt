/*
 * Draws the label of one font-choice button by looking up the utils.textlist entry at the given
 * index and rendering its text in that entry's own font, so each button previews its font. The
 * shared selectedFont state is taken in but does not change what this label draws.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils

class FontFamilyButtonText(
    private val index: Int,
    private val selectedFont: MutableState<FontFamily>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        val textList = utils.textlist
        // Every entry of utils.textlist must be a fontsetter, or this cast throws during
        // composition.
        val fontEntry = textList[index] as utils.Companion.fontsetter
        // Result unused; the state is still read here
        selectedFont.value == fontEntry.fontStyle
        Text(
            text = fontEntry.text,
            modifier = Modifier.padding(0.dp),
            color = Color.Black,
            fontSize = getNonScaledSp(fontsize),
            fontFamily = fontEntry.fontStyle,
            textAlign = TextAlign.Center
        )
    }
}
