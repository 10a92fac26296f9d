/*
 * Collapses an expandable panel when invoked as a callback by setting the shared expand state to
 * false.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.runtime.MutableState

class AlertPopupCollapse(
    private val expand: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        collapse()
    }

    fun collapse() {
        expand.value = false
    }
}
