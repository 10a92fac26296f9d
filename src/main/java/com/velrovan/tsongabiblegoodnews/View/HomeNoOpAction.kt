/*
 * A private function object whose call does nothing and returns Unit, usable as an empty click or
 * callback action.
 */
package com.velrovan.tsongabiblegoodnews.view

private object HomeNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
