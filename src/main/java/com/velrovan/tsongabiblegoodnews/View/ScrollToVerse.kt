/*
 * Scrolls the shared bottom-sheet pager to the given verse index, then sets sharebottomimages to
 * true; it suspends, so it must run in a coroutine.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

internal suspend fun scrollToVerse(verseIndex: MutableState<Int>) {
    sharebottomSheetPagerState.scrollToPage(verseIndex.value)
    sharebottomimages.value=true
}
