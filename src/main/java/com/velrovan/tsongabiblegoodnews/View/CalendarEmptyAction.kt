/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.velrovan.tsongabiblegoodnews.view

object CalendarEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
