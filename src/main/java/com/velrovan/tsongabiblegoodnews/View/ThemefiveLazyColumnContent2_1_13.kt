/*
 * Opens the AboutUs route first, then animates the row to item 1, so navigation does not wait for
 * the scroll.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.navigation.Screen

suspend fun themefiveLazyColumnContent2_1_13(
    navController: NavController,
    themefiveLazyRowstate:LazyListState
) {
    navController.navigate(Screen.AboutUs.route)
    themefiveLazyRowstate.animateScrollToItem(1)
}
