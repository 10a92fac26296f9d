/*
 * Callback that clears the shared expanded flag, so observers of that state collapse.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

internal class CloseExpandedAction(private val expandedState: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        expandedState.value = false
    }
}
