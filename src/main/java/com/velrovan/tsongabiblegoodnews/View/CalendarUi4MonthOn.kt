/*
 * Sets popup2 to "MonthOn" and then shows the popup by setting popup true.
 */
package com.velrovan.tsongabiblegoodnews.view

object CalendarUi4MonthOn : () -> Unit {
    override fun invoke() {
        popup2.value = "MonthOn"
        popup.value =  true
        return
    }
}
