/*
 * Closes the year popup by setting popup2 to "YearOff" and popup to false.
 */
package com.velrovan.tsongabiblegoodnews.view

object CloseYearPopupAction : () -> Unit {
    override fun invoke() {
        popup2.value = "YearOff"
        popup.value = false
    }
}
