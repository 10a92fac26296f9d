package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState

/**
 * Opens the book list popup.
 */
suspend fun openBookListPopup(bookListPopup: MutableTransitionState<Boolean>) {
    // Only sets the target state; the transition then animates the popup in.
    bookListPopup.targetState = true
}
