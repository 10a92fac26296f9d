/*
 * Click handler that also closes the dialog by clearing popupfestival1.
 */
package com.velrovan.tsongabiblegoodnews.view

object CalendarUi15 : () -> Unit {
    override fun invoke() {
        popupfestival1.value = false
        return
    }
}
