/*
 * A reusable () -> Unit that does nothing, usable wherever a callback is required.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object HomeLazyScrollViewNoOpAction : Function0<Unit> {
  override fun invoke() {
    return Unit
  }
}
