/*
 * Suspend action that hides the book list popup by setting its target state to false.
 */
package com.velrovan.tsongabiblegoodnews.view

import kotlinx.coroutines.CoroutineScope

internal class HideBookListPopupAction : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        bookListPopup.targetState = false
    }
}
