/*
 * Sets the shared refresh flag to true on each call and never clears it.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.runtime.MutableState

class ImageeditUiSetRefresh(private val refresh: MutableState<Boolean>):
    () -> Unit {
    override operator fun invoke() {
        refresh.value = true
    }
}
