/*
 * Fills a lazy grid with one card per entry of `emojiUi`. The card whose index equals
 * `selectEmpoji`'s value gets a light background, and the others are transparent. The same state
 * is passed down to each cell.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Card
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class EmojiPopupGrid(
    private val selectEmpoji: MutableState<Int>
) : Function1<LazyGridScope, Unit> {
    override fun invoke(p1: LazyGridScope) {
        // With no key, the cells are tracked by position. With a null span, each cell takes one
        // column. The `contentType` lambda returns null for every index.
        p1.items(
            count = emojiUi.size,
            key = null,
            span = null,
            contentType = { emojiUi[it]; null },
            itemContent = { i ->
                val item = emojiUi[i]
                Card(
                    backgroundColor = if (i == selectEmpoji.value) Color(0xFFF4F4FF) else Color.Transparent,
                    elevation = 0.dp
                ) {
                    EmojiCellContent(item = item, selectEmpoji = selectEmpoji, i = i)
                }
            }
        )
    }
}
