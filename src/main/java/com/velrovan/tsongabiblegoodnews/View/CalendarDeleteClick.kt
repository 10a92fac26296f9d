/*
 * Click handler that sets the shared delete state's value to true.
 */
package com.velrovan.tsongabiblegoodnews.view

import kotlin.Function0
import kotlin.Unit

class CalendarDeleteClick: Function0<Unit> {
    override fun invoke() {
        delete.value = true
    }
}
