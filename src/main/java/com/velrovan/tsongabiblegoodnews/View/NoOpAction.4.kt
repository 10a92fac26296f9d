/*
 * Callback taking no arguments whose invoke does nothing, for use wherever a () -> Unit is
 * required.
 */
package com.velrovan.tsongabiblegoodnews.view

private object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
