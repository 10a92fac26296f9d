/*
 * A () -> Unit callback whose invoke body is empty.
 */
package com.velrovan.tsongabiblegoodnews.view

object DoNothing : () -> Unit {
    override fun invoke() {
    }
}
