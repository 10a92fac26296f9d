/*
 * Adapts plain arguments to the Ref.ObjectRef holders CalendarDayItem takes, and returns a
 * lazy-grid item lambda that draws the day at a given index.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.local_festival_srotage_viewmodel
import java.util.Date
import kotlin.jvm.internal.Ref

// Day cell of the tablet month grid: a CalendarDayItem over the given values.
fun calendarDayItem(
    festival_year: MutableState<Int>,
    festivalroomviewmodel: local_festival_srotage_viewmodel,
    currentdtae: Date,
    cal_value: List<Int>,
    calendar_note: calendar_note_viewModel,
): @Composable LazyGridItemScope.(Int) -> Unit {
    // cal_value is copied with toMutableList, so changes to the list CalendarDayItem holds do not
    // reach the caller's list, and later changes by the caller are not seen here.
    val dayItem = CalendarDayItem(
        Ref.ObjectRef<MutableState<Int>>().apply { element = festival_year },
        Ref.ObjectRef<local_festival_srotage_viewmodel>().apply { element = festivalroomviewmodel },
        Ref.ObjectRef<Date>().apply { element = currentdtae },
        Ref.ObjectRef<MutableList<Int>>().apply { element = cal_value.toMutableList() },
        Ref.ObjectRef<calendar_note_viewModel>().apply { element = calendar_note }
    )
    // The day item is built once per call; the lambda forwards its grid scope and the index.
    return { index -> dayItem(this, index) }
}
