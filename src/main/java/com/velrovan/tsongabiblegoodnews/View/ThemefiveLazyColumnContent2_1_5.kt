/*
 * Resets a shared reading-plans value, opens the readingplanshome route, then animates the row to
 * item 1.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.readingplans.readingplanhomescreenLazyListStatereinitialize

suspend fun themefiveLazyColumnContent2_1_5(
    navController: NavController,
    themefiveLazyRowstate:LazyListState
) {
    // Written before navigate so the value is already 0 when the destination is opened.
    readingplanhomescreenLazyListStatereinitialize = 0
    navController.navigate(Screen.readingplanshome.route)
    themefiveLazyRowstate.animateScrollToItem(1)
}
