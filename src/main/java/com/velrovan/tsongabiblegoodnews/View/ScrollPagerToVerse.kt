/*
 * Jumps the shared pager to the verse's page, then raises the images flag.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

suspend fun scrollPagerToVerse(
    verseIndex: MutableState<Int>,
) {
    sharebottomSheetPagerState.scrollToPage(verseIndex.value)
    // Set only after scrollToPage returns.
    sharebottomimages.value = true
}
