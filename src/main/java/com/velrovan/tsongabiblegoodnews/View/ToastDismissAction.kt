/*
 * Callback whose only effect is resetting the given toast flag to false.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

internal class ToastDismissAction(
    private val toast: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        toast.value = false
    }
}
