/*
 * Wires swipe detection for the share bottom sheet verse: drag events add up in offsetX, and on
 * release the total is compared with minSwipeOffset to change verses.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import kotlin.jvm.internal.Ref

// Swipe handling for the share bottom sheet verse.
internal suspend fun androidx.compose.ui.input.pointer.PointerInputScope.detectSwipeGestures(verseInDe: Ref.ObjectRef<List<verse>>, offsetX: MutableState<Float>, minSwipeOffset: MutableState<Int>) {
    detectDragGestures(
        onDragEnd = SwipeReleaseAction(verseInDe, offsetX, minSwipeOffset),
        onDrag = SwipeDragAction(offsetX)
    )
}
