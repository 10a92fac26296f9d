package com.velrovan.tsongabiblegoodnews.view

// Callback that does nothing.
internal object ShareBottomSheetNoOp : () -> Unit {
    /**
     * Used where a callback is required but nothing should happen.
     */
    override fun invoke() {
        // no-op
    }
}
