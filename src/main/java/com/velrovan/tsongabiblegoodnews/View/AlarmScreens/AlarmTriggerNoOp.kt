/*
 * A Function0 that does nothing, for places where a callback is required.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

internal object AlarmTriggerNoOp : Function0<Unit> {
    override fun invoke() {}
}
