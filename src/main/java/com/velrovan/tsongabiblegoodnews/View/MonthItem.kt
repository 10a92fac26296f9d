/*
 * Composes one month cell. It forwards the year, the formatters and the time currently held in now
 * to monthCard. The click handler is remembered per index and festival-year state, so
 * recomposition reuses the same MonthSelect.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

internal class MonthItem(private val festivalYear: Int,private val currentYearFormat: SimpleDateFormat,private val now: Ref.LongRef,private val monthNumber: SimpleDateFormat,private val festivalYear1:MutableState<Int>) {
    @Composable
    operator fun invoke(lazyGridScope: LazyGridItemScope, it: Int) {
        monthCard(festivalYear,currentYearFormat,now.element,it,monthNumber,remember(it,festivalYear1){ MonthSelect(it,festivalYear1) })
    }
}
