/*
 * Click handler that also hides the dialog by clearing popupfestival.
 */
package com.velrovan.tsongabiblegoodnews.view

object CalendarUi18 : () -> Unit {
    override fun invoke() {
        popupfestival.value = false
        return
    }
}
