/*
 * Fills a lazy grid with one font-choice button per entry in utils.textlist, each built by
 * FontFamilyGridItem and all sharing the same selectedFont state.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.tsongabiblegoodnews.view.utils

class FontFamilyGridContent(
    private val selectedFont: MutableState<FontFamily>
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        val textList = utils.textlist
        // An empty list gives an empty grid.
        lazyGridScope.items(
            count = textList.size,
            itemContent = { FontFamilyGridItem(selectedFont)(this, it) }
        )
    }
}
