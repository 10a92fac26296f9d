/*
 * Opens the calendar screen, then resets the row's scroll position, so it must be called from a
 * coroutine.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.navigation.Screen

suspend fun themefiveLazyColumnContent219(
    navController: NavController,
    themefiveLazyRowState: LazyListState
) {
    navController.navigate(Screen.CalendarScreen.route)
    // Offset 0 lines item 1 up with the row's start.
    themefiveLazyRowState.animateScrollToItem(1, 0)
}
