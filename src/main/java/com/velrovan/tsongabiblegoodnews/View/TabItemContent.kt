package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

/**
 * Content for one tab title in the lazy row. index must be a valid position in
 * TopAppbar_title_list.
 */
internal class TabItemContent(
    private val selectTab: MutableState<Int>,
    private val themeColor: Color,
    private val isDark: Boolean,
    private val dirty: Int,
    private val scope: CoroutineScope,
    private val stateOfLazyRow: LazyListState,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        items: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        val dirtyLocal1 = changed

        var dirty1 = dirtyLocal1
        // If the caller didn't report whether index changed, the composer is asked and the result
        // is recorded in dirty1.
        if ((changed and 0x70) == 0) {
            dirty1 = dirty1 or if (composer.changed(index)) 0x20 else 0x10
        }

        // The body is skipped only when these bits show nothing changed and the composer allows
        // skipping.
        if ((dirty1 and 0x2d1) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    359052507,
                    changed,
                    -1,
                    "com.velrovan.tsongabiblegoodnews.view.tabRowLibararyTitles.<anonymous>.<anonymous> (newMyLibararyScreen.kt:3443)",
                )
            }

            val imageTitle = TopAppbar_title_list[index]

            val selected0 = selectTab.value == index

            // A new click action is made on each run and captures this item's index.
            val onClick0 = TabClickAction(scope, stateOfLazyRow, index, selectTab)

            TapTitleItems(imageTitle, selected0, themeColor, onClick0, isDark, composer, dirty shl 3 and 0x380 or (dirty shr 6 and 0xe000))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
