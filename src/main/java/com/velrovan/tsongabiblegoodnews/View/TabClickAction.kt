/*
 * Click handler for one tab. It launches scrollToTab in the given scope, so the click returns at
 * once while the row animates and the tab is selected afterwards.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabClickAction(
    private val scope: CoroutineScope,
    private val stateOfLazyRow: LazyListState,
    private val index: Int,
    private val selectTab: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        this.onClick()
    }

    private fun onClick() {
        scope.launch { scrollToTab(stateOfLazyRow, index, selectTab) }
    }
}
