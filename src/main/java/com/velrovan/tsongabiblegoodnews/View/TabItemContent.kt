/*
 * Item content for the tab row. For each index it takes the title from TopAppbar_title_list and
 * marks the item selected when the index equals the current tab. It then passes TapTitleItems a
 * TabClickAction for that index.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

internal class TabItemContent(
    private val selectTab: MutableState<Int>,
    private val themeColor: Color,
    private val isDark: Boolean,
    private val dirty: Int,
    private val scope: CoroutineScope,
    private val stateOfLazyRow: LazyListState,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        items: LazyItemScope,
        index: Int,
    ) {
            val imageTitle = TopAppbar_title_list[index]

            // Reading selectTab.value here makes this item recompose whenever the selected tab
            // changes.
            val selected0 = selectTab.value == index

            val onClick0 = TabClickAction(scope, stateOfLazyRow, index, selectTab)

            TapTitleItems(imageTitle, selected0, themeColor, onClick0, isDark)
    }
}
