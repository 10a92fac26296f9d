/*
 * A callback that does nothing, for places that need one.
 */
package com.velrovan.tsongabiblegoodnews.view

object MenuScreenEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
