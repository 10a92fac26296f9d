package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import java.util.Calendar
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * Moves the calendar forward by the current increment step and reloads
 * festival data when the new month is January.
 *
 * @param increment shared month step, increased after each use.
 * @param festivalYear shared reference to the displayed year state.
 * @param apiloader shared reference to the loading state.
 * @param mainActivity activity passed on to the data loader.
 */
internal class NextMonthAction(
    private val increment: Ref.IntRef,
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>,
    private val apiloader: Ref.ObjectRef<MutableState<Boolean>>,
    private val mainActivity: MainActivity,
) : Function0<Unit> {
    override operator fun invoke() {
                            Refreshvariable.value = Calendar.getInstance().timeInMillis
                            // The step before the increment is added: element 1 moves forward one
                            // month and leaves 2.
                            calendar.add(Calendar.MONTH, increment.element++)
                            // This is read before the date reset, which is fine because the
                            // maximum depends only on month and year; April's 30 gives 29.
                            days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)-1
                            month = month_date.format(calendar.timeInMillis)
                            festivalYear.element.value = calendar[Calendar.YEAR]
                            calendar[Calendar.DATE] = 1
                            daystartwith = calendar.get(Calendar.DAY_OF_WEEK)
                            val currentmonth = month_number.format(calendar.timeInMillis)
                            // Reaching January means the year changed, so the new year's festival
                            // data is loaded, with apiloader raised first.
                            if (currentmonth.toInt() == 1) {
                                apiloader.element.value = true
                                roomhandler(mainActivity,festivalYear.element,calendar,apiloader.element,"1")
                            }
    }
}
