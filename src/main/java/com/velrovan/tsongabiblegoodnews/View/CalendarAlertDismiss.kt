/*
 * Hides the calendar dialog by setting shared alert_displayer to false.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object CalendarAlertDismiss : () -> Unit {
    override fun invoke() {
        alert_displayer.value = false
    }
}
