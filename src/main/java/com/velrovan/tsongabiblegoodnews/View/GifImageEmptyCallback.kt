/*
 * A private no-op () -> Unit object for callbacks that must do nothing.
 */
package com.velrovan.tsongabiblegoodnews.view

private object GifImageEmptyCallback : () -> Unit {
    override fun invoke() {}
}
