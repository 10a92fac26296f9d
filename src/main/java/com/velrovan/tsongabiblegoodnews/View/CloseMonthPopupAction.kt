/*
 * Closes the month popup by setting popup2 to "MonthOff" and popup to false.
 */
package com.velrovan.tsongabiblegoodnews.view

object CloseMonthPopupAction : () -> Unit {
    override fun invoke() {
        popup2.value = "MonthOff"
        popup.value = false
    }
}
