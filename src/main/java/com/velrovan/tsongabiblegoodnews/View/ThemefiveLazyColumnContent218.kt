package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.navigation.Screen

/**
 * Must be called from a coroutine; returns only after the row has finished scrolling to item 1.
 */
suspend fun themefiveLazyColumnContent218(
    navController: NavController,
    themefiveLazyRowState: LazyListState
) {
    navController.navigate(Screen.daily_verse.route)//Takes the route to the DailyVerse page.
    themefiveLazyRowState.animateScrollToItem(1, 0) //Scrolls the themefiveLazyRow back to item 1.
}
