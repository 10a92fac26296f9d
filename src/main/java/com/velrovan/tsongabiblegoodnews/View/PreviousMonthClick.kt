/*
 * Moves the shared calendar back, then recomputes the month, festival year, day count and the
 * weekday of the 1st before bumping Refreshvariable. Stepping into December triggers roomhandler
 * with apiloader set, for the year just entered.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import java.util.Calendar
import kotlin.jvm.internal.Ref

class PreviousMonthClick(
    private val decrement: Ref.IntRef,
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>,
    private val apiloader: Ref.ObjectRef<MutableState<Boolean>>,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // steps back by the current counter value, then advances the counter
        calendar.add(Calendar.MONTH, -decrement.element++)
        month = month_date.format(calendar.timeInMillis)

        // The year is read after the subtraction, so stepping from January into December shows the
        // previous year.
        festivalYear.element.value = calendar.get(Calendar.YEAR)

        days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - 1
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        daystartwith = calendar.get(Calendar.DAY_OF_WEEK)
        Refreshvariable.value = Calendar.getInstance().timeInMillis
        // December is checked here rather than January because the move is backwards.
        if (month_number.format(calendar.timeInMillis).toInt() == 12) {
            apiloader.element.value = true
            roomhandler(
                mainActivity,
                festivalYear.element,
                calendar,
                apiloader.element,
                "1"
            )

        }
    }
}
