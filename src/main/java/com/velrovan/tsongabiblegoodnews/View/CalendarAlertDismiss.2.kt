/*
 * Hides the calendar alert by setting alert_displayer's value to false.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object CalendarAlertDismiss : () -> Unit {
    override fun invoke() {
        alert_displayer.value=false
    }
}
