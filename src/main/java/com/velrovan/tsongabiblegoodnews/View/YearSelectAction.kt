/*
 * Switches the shared calendar to the tapped year (2017 plus index), recomputes month values from
 * it, and toggles the year popup. It then starts loading through roomhandler with the loader flag
 * on.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.MainActivity

import java.util.Calendar

import kotlin.jvm.internal.Ref

class YearSelectAction(
    private val index: Int,
    private val festival_year: Ref.ObjectRef<MutableState<Int>>,
    private val apiloader: Ref.ObjectRef<MutableState<Boolean>>,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        loaderLazyColumn = true
        filterEnable = true
        calendar[Calendar.YEAR] = 2017 + (index)
        // Sets days to one less than the length of whichever month the calendar already holds, for
        // example 30 for a 31-day month.
        days = calendar.getActualMaximum(Calendar.DATE) - 1
        month = month_date.format(calendar.timeInMillis)
        festival_year.element.value = calendar[Calendar.YEAR]
        calendar[Calendar.DAY_OF_MONTH] =
            1                        //resetting first date of month

        // weekday on which the month starts
        daystartwith = calendar[Calendar.DAY_OF_WEEK]
        // The popup toggles, so selecting a year while it is already "YearOn" closes it.
        if (popup2.value != "YearOn") {
            popup2.value = "YearOn"
            popup.value = true
        } else {
            popup2.value = "YearOff"
            popup.value = false

        }

        apiloader.element.value = true
        roomhandler(
            mainActivity,
            festival_year.element,
            calendar,
            apiloader.element,
            "1"
        )
    }
}
