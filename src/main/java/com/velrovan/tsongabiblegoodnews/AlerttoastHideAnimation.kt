/*
 * Callback that sets the shared animation flag to false each time it is invoked.
 */
package com.velrovan.tsongabiblegoodnews

import androidx.compose.runtime.MutableState

class AlerttoastHideAnimation(private val startAnimation: MutableState<Boolean>) : ()->Unit{
    override fun invoke() {
        startAnimation.value = false
    }
}
