/*
 * Scrolls the row to item 1, then sets the shared rate_us flag.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

suspend fun themefiveLazyColumnContent2_1_11(
    themefiveLazyRowstate:LazyListState
) {
    themefiveLazyRowstate.animateScrollToItem(1)
    rate_us.value = true
}
