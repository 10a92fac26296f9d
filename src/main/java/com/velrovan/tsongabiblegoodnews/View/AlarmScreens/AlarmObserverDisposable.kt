/*
 * Returned from a DisposableEffect so that, when the effect leaves composition or restarts, the
 * observer is detached from the owner's lifecycle.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AlarmObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
