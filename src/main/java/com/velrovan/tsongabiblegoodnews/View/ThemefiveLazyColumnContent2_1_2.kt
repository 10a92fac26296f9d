/*
 * Only animates the given row to item 1, suspending until it ends.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

suspend fun themefiveLazyColumnContent2_1_2(themefiveLazyRowstate:LazyListState) {
    themefiveLazyRowstate.animateScrollToItem(1)
}
