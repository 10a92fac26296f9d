/*
 * Collapses the expanded view by setting the caller's expand state to false.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.compose.runtime.MutableState

class ClearExpandAction(
    private val expand: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        expand.value = false
    }

}
