/*
 * Reports, on each call, the pixel scroll offset inside the list's first visible item as a Float.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.lazy.LazyListState

internal class AlarmHomeScreenListOffset(private val listState: LazyListState) : Function0<Float> {

    override fun invoke(): Float {
        return listState.firstVisibleItemScrollOffset.toFloat()
    }
}
