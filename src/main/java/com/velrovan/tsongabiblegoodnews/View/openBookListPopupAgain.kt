package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState

/**
 * Opens the book list popup.
 */
suspend fun openBookListPopupAgain(bookListPopup: MutableTransitionState<Boolean>) {
    // Same effect as openBookListPopup; setting true while already shown changes nothing.
    bookListPopup.targetState = true
}
