/*
 * Callback that replaces the given font-family state with the fontStyle of the utils.textlist
 * entry at index.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.view.utils

class SetFontFamily(private val share_pref_valueis1: MutableState<FontFamily>, private val index: Int): () -> Unit {
    override fun invoke() {
        // The entry must be a fontsetter, or the cast throws ClassCastException.
        share_pref_valueis1.value =
            (utils.textlist.get(index) as utils.Companion.fontsetter).fontStyle
    }
}
