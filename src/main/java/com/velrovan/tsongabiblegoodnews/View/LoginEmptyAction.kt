/*
 * A no-argument callback whose invocation has no effect.
 */
package com.velrovan.tsongabiblegoodnews.view

object LoginEmptyAction : () -> Unit {
    override fun invoke() {}
}
