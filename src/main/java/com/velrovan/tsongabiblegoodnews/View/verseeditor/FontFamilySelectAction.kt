/*
 * Click action that writes the font of the utils.textlist entry at index into selectedFont, which
 * recomposes any composable reading that state.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.tsongabiblegoodnews.view.utils

class FontFamilySelectAction(
    private val selectedFont: MutableState<FontFamily>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        selectedFont.value = (utils.textlist[index] as utils.Companion.fontsetter).fontStyle
    }
}
