/*
 * Shared callback object; invoking it changes no state and returns.
 */
package com.velrovan.tsongabiblegoodnews.view

object NoOpAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
