package com.velrovan.tsongabiblegoodnews.view

// Callback that does nothing.
internal object HomeEmptyAction : () -> Unit {
    /**
     * Being an object, one shared instance serves every caller needing a callback with no effect.
     */
    override fun invoke() {
    }
}
