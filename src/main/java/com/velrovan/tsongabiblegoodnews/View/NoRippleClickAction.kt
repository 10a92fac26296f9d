/*
 * Adapts a click handler to a Function0 that forwards each invocation unchanged.
 */
package com.velrovan.tsongabiblegoodnews.view

private class NoRippleClickAction(private val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
