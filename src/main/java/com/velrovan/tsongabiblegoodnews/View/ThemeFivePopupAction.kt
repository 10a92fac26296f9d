/*
 * Scrolls the theme row to its second item, then sets the shared popup state to the theme popup.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

suspend fun themeFivePopupAction(themefiveLazyRowstate: LazyListState) {
    themefiveLazyRowstate.animateScrollToItem(1, 0)
    commonpopupvariable.value = utils.themeOpenPopup
}
