/*
 * Opens the quotes screen, then animates the row back to item 1 and suspends until that scroll
 * ends.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.navigation.Screen

suspend fun themefiveLazyColumnContent23111(
    navController: NavController,
    themefiveLazyRowState: LazyListState
) {
    navController.navigate(Screen.quotes.route)
    themefiveLazyRowState.animateScrollToItem(1, 0)
}
