/*
 * Builds the LazyGridScope content for one month, where each cell is drawn by calendarDayItem, and
 * sizes the cell count from the shared days and daystartwith so the grid fills whole rows of
 * seven.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.local_festival_srotage_viewmodel

import java.util.Date

fun calendarLazyGridContent(
    festival_year: MutableState<Int>,
    festivalroomviewmodel: local_festival_srotage_viewmodel,
    currentdtae: Date,
    cal_value: List<Int>,
    calendar_note: calendar_note_viewModel,
):LazyGridScope.() -> Unit{
    val gridCount: Int
    val offset: Int
    // With days 30 and daystartwith 5 the sum is 35, so the grid needs 35 cells.
    if ((days + daystartwith)%7==0)
    {
        gridCount = days
        offset= daystartwith
    }else{
        // With days 31 and daystartwith 3 the sum is 34, 34 % 7 is 6, so the offset is 1 and the
        // grid gets 35 cells.
        gridCount = (days + daystartwith)
        // pad the last week row to 7 cells
        offset= 7-(days + daystartwith)%7
    }
    return {
        items(
            count = gridCount + offset,
            itemContent = calendarDayItem(festival_year ,festivalroomviewmodel  ,currentdtae,cal_value,calendar_note)
        )
    }
}
