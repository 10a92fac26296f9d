/*
 * Returns twice the first visible item's pixel scroll offset as a Float, so 30 px gives 60f.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.lazy.LazyListState

internal class AlarmHomeScreenScrollOffsetDoubled(private val listState: LazyListState) : Function0<Float> {

    override fun invoke(): Float {
        val offset = listState.firstVisibleItemScrollOffset * 2
        return offset.toFloat()
    }
}
