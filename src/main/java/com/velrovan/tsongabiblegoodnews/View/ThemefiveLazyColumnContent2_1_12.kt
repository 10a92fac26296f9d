/*
 * Scrolls the row to item 1 and only after that passes the link to Share, so cancelling the scroll
 * skips sharing.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

import com.velrovan.tsongabiblegoodnews.MainActivity

suspend fun themefiveLazyColumnContent2_1_12(
    themefiveLazyRowstate:LazyListState,
    mainActivity: MainActivity,
    link:String
) {
    themefiveLazyRowstate.animateScrollToItem(1)
    Share(mainActivity, link)
}
