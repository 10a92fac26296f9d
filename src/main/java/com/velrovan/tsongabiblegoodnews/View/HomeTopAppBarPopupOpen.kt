/*
 * Sets the popup's target state to true without waiting on anything.
 */
package com.velrovan.tsongabiblegoodnews.view

fun homeTopAppBarPopupOpen(bookListPopup: androidx.compose.animation.core.MutableTransitionState<Boolean>) {
    bookListPopup.apply { targetState = true }
}
