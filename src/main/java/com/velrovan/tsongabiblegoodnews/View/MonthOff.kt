/*
 * Marks the month popup as "MonthOff" and hides the popup.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object MonthOff : () -> Unit {
    override fun invoke() {
        popup2.value="MonthOff"
        popup.value=false
    }
}
