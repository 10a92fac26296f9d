/*
 * Does nothing when called, so it fits where an empty () -> Unit is needed.
 */
package com.velrovan.tsongabiblegoodnews.view

object CalendarUi20 : () -> Unit {

    override fun invoke() {
        return
    }
}
