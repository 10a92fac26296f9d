/*
 * Sets the shared alertback flag to true on each call and never clears it.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.runtime.MutableState

class ImageeditUiSetBackAlert(
    private val alertback: MutableState<Boolean>
):
    () -> Unit {
    override operator fun invoke() {
        alertback.value = true
    }
}
