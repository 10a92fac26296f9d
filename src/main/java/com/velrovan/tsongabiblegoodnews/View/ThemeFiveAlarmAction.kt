/*
 * Raises the alarm-disable popup flag, then scrolls the theme row to its second item.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

suspend fun themeFiveAlarmAction(themefiveLazyRowstate: LazyListState) {
    alarmdisbalepopup.value = true
    themefiveLazyRowstate.animateScrollToItem(1, 0)
}
