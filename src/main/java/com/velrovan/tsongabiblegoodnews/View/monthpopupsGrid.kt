/*
 * Builds the month picker's grid content once from the year, the formats and the current time, and
 * returns it as a grid-scope lambda.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

// The twelve month cards of the month picker.
fun monthpopupsGrid(
    festival_year: Int,
    current_year_format: SimpleDateFormat,
    now: Long,
    month_number: SimpleDateFormat,
    festival_year1: MutableState<Int>
): LazyGridScope.() -> Unit {
    // now goes into a LongRef because MonthItems takes it in that form.
    val monthItems = MonthItems(festival_year, current_year_format, Ref.LongRef().apply { element = now }, month_number, festival_year1)
    return { monthItems(this) }
}
