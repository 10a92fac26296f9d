/*
 * Callback that hides an alert by setting the shared Boolean state to false.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.runtime.MutableState

class DismissAlertAction(
    private val alertback: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        alertback.value = false
    }
}
