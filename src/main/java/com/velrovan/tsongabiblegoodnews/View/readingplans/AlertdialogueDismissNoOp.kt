package com.velrovan.tsongabiblegoodnews.view.readingplans

/**
 * Singleton function object whose invoke does nothing, usable wherever a () -> Unit callback must
 * be supplied.
 */
object AlertdialogueDismissNoOp : () -> Unit {
    override fun invoke() {
    }
}
