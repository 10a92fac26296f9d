/*
 * Navigates to the wallpapercat route, then suspends while the row animates back to item 1 at zero
 * offset.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.navigation.Screen

suspend fun themefiveLazyColumnContent23112(
    navController: NavController,
    themefiveLazyRowState: LazyListState
) {
    navController.navigate(Screen.wallpapercat.route)
    themefiveLazyRowState.animateScrollToItem(1, 0)
}
