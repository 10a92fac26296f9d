/*
 * Suspend callable that animates the given row list to item index 1.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState

class ThemeRowScroll(private val themeFiveLazyRowState: LazyListState){
    suspend operator fun invoke(){
        themeFiveLazyRowState.animateScrollToItem(1)
    }
}
