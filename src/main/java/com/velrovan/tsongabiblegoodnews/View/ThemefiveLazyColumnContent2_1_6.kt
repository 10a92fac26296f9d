/*
 * Opens the videocategory route first, then animates the row to item 1, so navigation does not
 * wait for the scroll.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.navigation.Screen

suspend fun themefiveLazyColumnContent2_1_6(
    navController: NavController,
    themefiveLazyRowstate:LazyListState
) {
    navController.navigate(Screen.videocategory.route)
    themefiveLazyRowstate.animateScrollToItem(1)
}
