/*
 * An empty callback for places that need a () -> Unit.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object MenuScreenNoOp : () -> Unit {
    override fun invoke() {}
}
