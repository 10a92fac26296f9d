/*
 * Serves as a no-argument callback: each call launches a coroutine in the scope currently held by
 * the reference, which sets menuScreenBooks.targetState to false.
 */
package com.velrovan.tsongabiblegoodnews.view

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchMenuBooksHide(
    private val scope: Ref.ObjectRef<CoroutineScope>
): () -> Unit {
    override fun invoke() {
        launchHide()
    }

    private fun launchHide() {
        scope.element.launch {
            menuScreenBooks.targetState = false
        }
    }
}
