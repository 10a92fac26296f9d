package com.velrovan.tsongabiblegoodnews.view

/**
 * Invokes task directly in the caller's coroutine context; any exception from task propagates to
 * the caller.
 */
suspend fun utils.Companion.Coroutines.runOnIo(task: suspend () -> Unit) {
    task()
}
