/*
 * A () -> Unit callback that sets nextscreen.value to false on each invoke.
 */
package com.velrovan.tsongabiblegoodnews.view

object NextScreenOff : () -> Unit {
    override fun invoke() {
        nextscreen.value = false
    }
}
