/*
 * Renders one day cell of a calendar grid as a composable lambda over the box scope and the cell's
 * index. The index and the current festivalYear are turned into a date string and parsed into a
 * Date. That date, the constructor values and three click handlers built from the same index, note
 * view model and year state are then handed to calendarItem. Reading festivalYear.value here makes
 * the cell recompose when the year changes.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.local_festival_srotage_viewmodel
import java.util.Date

// Grid cell content of calendar_UI: one day of the festival year
public class CalendarGridItemContent(private val festivalYear: MutableState<Int>,  private val daycount: Int, private val currentDate: Date, private val monthCount: String, private val calValue: MutableList<Int>,
              private val festivalRoomViewModel: local_festival_srotage_viewmodel, private val calendarNote: calendar_note_viewModel
):@Composable (BoxScope, Int)->Unit {

    @Composable
    override fun invoke(p1: BoxScope, p2: Int) {
        val date1 = str_date1Calculate(p2, festivalYear.value)
        // The string from str_date1Calculate must match the formatter12 pattern, or parse
        // throws.
        val date  = formatter12.parse(date1) as Date
        // The fifth argument compares millisecond timestamps, so a cell whose parsed date equals
        // currentDate exactly counts as current or later, while one a millisecond earlier does
        // not.
        calendarItem(
            p2,
            festivalYear.value,
            daycount,
            calendarDayClick(p2, calendarNote, festivalYear),
            (date.time >= currentDate.time),
            monthCount,
            calValue,
            date,
            currentDate,
            festivalRoomViewModel,
            calendarDayClickAlt(p2, calendarNote, festivalYear),
            calendarDayClickAltTwo(p2, calendarNote, festivalYear))
    }

}
