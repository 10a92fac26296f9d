/*
 * Toggles the book list popup when the pager header is tapped, except while
 * utils.readingplanScreenHandler equals the readingplansdesc route. It reads the popup's current
 * state before launching anything. If the popup is open, a coroutine scrolls the pager to the
 * current tab and then closes it. If it is closed, homeTopAppBarShowPopup scrolls the pager, opens
 * the popup and positions the matching list, while a second coroutine sets the target to true at
 * once.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeTopAppBarPagerClick(
    private val bookListPopup: androidx.compose.animation.core.MutableTransitionState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val oldTestmentBookLazyColumn: androidx.compose.foundation.lazy.LazyListState,
    private val newTestmentBookLazyColumn: androidx.compose.foundation.lazy.LazyListState
) : () -> Unit {
    override fun invoke() {
        val screenRoute: String = utils.readingplanScreenHandler
        if (screenRoute != Screen.readingplansdesc.route) {
            if (objectForNavigationHelper == 1) {
                objectForNavigationHelper = 0
            }
            // Captured first so that the second block acts on the same state the branch above
            // used.
            val wasOpen = bookListPopup.currentState
            try {
                // Book numbers below 39 select tab 0 and 39 or above select tab 1, so 38 gives 0
                // and 39 gives 1.
                val currentTab = if (utils.booknum.value < 39) 0 else 1
                if (bookListPopup.currentState) {
                    coroutineScope.launch {
                        homeTopAppBarHidePopup(pagerState, currentTab, bookListPopup)
                    }
                } else {
                    coroutineScope.launch {
                        homeTopAppBarShowPopup(
                            pagerState,
                            currentTab,
                            bookListPopup,
                            oldTestmentBookLazyColumn,
                            newTestmentBookLazyColumn
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This sets the target to true only when the show branch ran; the hide branch assigns
            // false only after its pager scroll ends.
            try {
                if (!wasOpen) {
                    coroutineScope.launch {
                        homeTopAppBarPopupOpen(bookListPopup)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
