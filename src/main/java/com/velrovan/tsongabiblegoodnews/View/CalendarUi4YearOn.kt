/*
 * Sets popup2 to "YearOn" and then shows the popup by setting popup true.
 */
package com.velrovan.tsongabiblegoodnews.view

object CalendarUi4YearOn : () -> Unit {

    override fun invoke() {
        popup2.value = "YearOn"
        popup.value =  true
        return
    }
}
