/*
 * Click handler that closes its dialog by setting popupfestival1 false.
 */
package com.velrovan.tsongabiblegoodnews.view

object CalendarUi13 : () -> Unit {
    override fun invoke() {
        popupfestival1.value = false
        return
    }
}
