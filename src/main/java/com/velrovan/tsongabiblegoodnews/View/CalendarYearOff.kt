/*
 * Marks the year popup as "YearOff" and hides the popup.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object CalendarYearOff : () -> Unit {
    override fun invoke() {
        popup2.value="YearOff"
        popup.value=false

    }
}
