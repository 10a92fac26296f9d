/*
 * Composes one font-choice button in the grid: clicking it stores the font at that index in the
 * shared selectedFont state, and the background shows whether this button's font is the current
 * selection. Because the color reads selectedFont.value, a new selection recomposes the buttons,
 * so only the chosen one keeps the highlight color.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.view.utils

class FontFamilyGridItem(
    private val selectedFont: MutableState<FontFamily>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyScope: LazyGridItemScope, index: Int) {
        val textList = utils.textlist
        Button(
            onClick = remember(selectedFont, index) {
                FontFamilySelectAction(selectedFont, index)
            },
            modifier = Modifier.padding(start = 5.dp, end = 5.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(
                    if (selectedFont.value == (textList[index] as utils.Companion.fontsetter).fontStyle) {
                        android.graphics.Color.parseColor("#87c15d")
                    } else {
                        android.graphics.Color.parseColor("#FFFFFF")
                    }
                )
            ),
            content = { FontFamilyButtonText(index, selectedFont)(this) }
        )
    }
}
