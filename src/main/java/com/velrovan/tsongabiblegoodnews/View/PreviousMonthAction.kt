package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import java.util.Calendar
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * Moves the calendar back by the current decrement step and reloads
 * festival data when the new month is December.
 *
 * @param decrement shared month step, increased after each use.
 * @param festivalYear shared reference to the displayed year state.
 * @param apiloader shared reference to the loading state.
 * @param mainActivity activity passed on to the data loader.
 */
internal class PreviousMonthAction(
    private val decrement: Ref.IntRef,
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>,
    private val apiloader: Ref.ObjectRef<MutableState<Boolean>>,
    private val mainActivity: MainActivity,
) : Function0<Unit> {
    override operator fun invoke() {
                           Refreshvariable.value = Calendar.getInstance().timeInMillis
                            // The step before the increment is subtracted: element 1 moves back
                            // one month and leaves 2.
                            calendar.add(Calendar.MONTH, -decrement.element++)
                            month = month_date.format(calendar.timeInMillis)
                            festivalYear.element.value = calendar[Calendar.YEAR]
                            days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)-1
                            // Setting the date to 1 makes DAY_OF_WEEK give the month's first
                            // weekday and keeps later month steps from clamping a 31st.
                            calendar[Calendar.DATE] = 1
                            daystartwith = calendar.get(Calendar.DAY_OF_WEEK)
                            val currentmonth = month_number.format(calendar.timeInMillis)
                            // Reaching December means the year changed, so the new year's festival
                            // data is loaded, with apiloader raised first.
                            if (currentmonth.toInt() == 12) {
                                apiloader.element.value = true
                                roomhandler(mainActivity,festivalYear.element,calendar,apiloader.element,"1")
                            }
    }
}
