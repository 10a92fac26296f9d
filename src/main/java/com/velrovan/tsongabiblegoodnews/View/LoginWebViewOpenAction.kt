/*
 * Clears baseUrl. It then launches a coroutine on the given scope that sets the bottom page
 * transition's target to false, which Compose animates toward.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginWebViewOpenAction(
    private val baseUrl: MutableState<String>,
    private val wevViewScope: CoroutineScope,
    private val wevViewpageBottom: MutableTransitionState<Boolean>
) : () -> Unit {
    override fun invoke() {
        baseUrl.value =""
        wevViewScope.launch {
            wevViewpageBottom.targetState = false
        }
    }
}
