/*
 * Click handler that closes its dialog by setting popupfestival false.
 */
package com.velrovan.tsongabiblegoodnews.view

object CalendarUi16 : () -> Unit {
    override fun invoke() {
        popupfestival.value = false
        return
    }
}
