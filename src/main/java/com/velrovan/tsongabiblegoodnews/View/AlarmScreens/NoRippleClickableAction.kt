/*
 * Wraps a click lambda as a Function0 that forwards each invoke to it.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

internal class NoRippleClickableAction(
    private val onClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
