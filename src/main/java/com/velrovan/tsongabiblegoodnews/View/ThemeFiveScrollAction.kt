/*
 * Wraps a scope and row state as a callback that launches an animated scroll of the row to index
 * 1; exceptions thrown while launching are caught and their stack trace printed.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ThemeFiveScrollAction(
    private val insidescope: CoroutineScope,
    private val themefiveLazyRowstate: LazyListState
) : Function0<Unit> {
    override fun invoke() {
        try {
            insidescope.launch {
                scrollThemeRowToFirst(themefiveLazyRowstate)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
