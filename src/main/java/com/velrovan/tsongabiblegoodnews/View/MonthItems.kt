/*
 * Fills a lazy grid with one MonthItem per entry of monthlist, giving every cell the same year,
 * formatters, time reference and festival-year state.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

internal class MonthItems(private val festivalYear: Int,private val currentYearFormat: SimpleDateFormat,private val now: Ref.LongRef,private val monthNumber: SimpleDateFormat,private val festivalYear1: MutableState<Int>) {
    operator fun invoke(lazyGridScope: LazyGridScope) {
        lazyGridScope.items(monthlist.size,){
            MonthItem(festivalYear,currentYearFormat,now,monthNumber,festivalYear1)(this,it)
        }
    }
}
