package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.navigation.Screen

/**
 * Suspends until the row animation ends, so call it from a coroutine. Navigation is issued before
 * the scroll starts.
 */
suspend fun themefiveLazyColumnContent217(
    navController: NavController,
    themefiveLazyRowState: LazyListState
) {
    utils.setMyLibraryFav_Screen(0)
    navController.navigate(Screen.mylib.route) // the route takes to the mylibrary.
    themefiveLazyRowState.animateScrollToItem(1, 0) // scrolls the themefiveLazyRow back to item 1.
}
