package com.velrovan.tsongabiblegoodnews.view

/** Click handler that does nothing. */
object LazyScrollViewNoOp : () -> Unit {
    /**
     * Does nothing; pass it where a click handler is required but no action should follow.
     */
    override fun invoke() {}
}
