package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * Detects horizontal swipe gestures to navigate between tabs.
 * Swiping left moves to the next tab, swiping right moves to the previous tab.
 */
internal suspend fun PointerInputScope.detectSwipeGestures(
    selectTab: MutableState<Int>,
    size: Int,
    coroutineScope: CoroutineScope,
    offsetX: MutableState<Float>,
    minSwipeOffset: MutableState<Int>,
    stateIsGood: LazyListState,
) {
    // Both handlers share offsetX, so the deltas that onDrag sums are what onSwipeEnd compares
    // with minSwipeOffset.
    val onSwipeEnd =
        SwipeEndAction(
            selectTab = selectTab,
            size = size,
            scope = coroutineScope,
            offsetX = offsetX,
            minSwipeOffset = minSwipeOffset,
            stateIsGood = stateIsGood,
        )

    val onDrag =
        OnSwipeDrag(
            offsetX = offsetX,
        )

    // Suspends while the pointer input scope is active, handling drags one after another.
    detectDragGestures(
        onDragEnd = onSwipeEnd,
        onDrag = onDrag,
    )
}
