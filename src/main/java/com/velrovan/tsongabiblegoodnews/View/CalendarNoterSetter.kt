/*
 * Copies typed note text into the shared calendar_noter state unchanged.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object CalendarNoterSetter : (String) -> Unit {
    override fun invoke(it: String){
    calendar_noter.value =it
    }
}
