/*
 * A callback object that does nothing, for places that need a () -> Unit.
 */
package com.velrovan.tsongabiblegoodnews.view

object VersContentsEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
