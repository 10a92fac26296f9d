/*
 * Fills a lazy grid with twelve year cells, indices 0 to 11, so the years run from 2017 to 2028,
 * each built by CalendarYearItem from the same shared state.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlin.jvm.internal.Ref

internal class CalendarYearItems(private val festivalYear: Ref.ObjectRef<MutableState<Int>>,private val apiloader: Ref.ObjectRef<MutableState<Boolean>>,private val mainActivity: MainActivity) {
    operator fun invoke(lazyGridScope: LazyGridScope) {
        lazyGridScope.items(12){
            CalendarYearItem(festivalYear,apiloader,mainActivity)(this,it)
        }
    }
}
