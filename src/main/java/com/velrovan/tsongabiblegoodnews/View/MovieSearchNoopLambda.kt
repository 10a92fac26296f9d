/*
 * Empty no-argument callback, for places that require a () -> Unit.
 */
package com.velrovan.tsongabiblegoodnews.View

object MovieSearchNoopLambda : () -> Unit {
    override fun invoke() {

    }
}
