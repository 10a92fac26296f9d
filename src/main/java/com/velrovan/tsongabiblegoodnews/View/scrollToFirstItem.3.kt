/*
 * Animates the given list until item index 1, the second item, is at the top.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

 suspend fun scrollToFirstItem( themefiveLazyRowstate: LazyListState) {

    themefiveLazyRowstate.animateScrollToItem(1)
}
