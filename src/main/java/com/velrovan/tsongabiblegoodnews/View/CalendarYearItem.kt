/*
 * Draws one year cell, mapping grid index it to the year 2017+it. Its colour marks past years, the
 * selected festival year and all other years. A click hands the index and the shared festival-year
 * and loader state to YearSelectAction.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlin.jvm.internal.Ref

internal class CalendarYearItem(private val festivalYear: Ref.ObjectRef<MutableState<Int>>,private val apiloader: Ref.ObjectRef<MutableState<Boolean>>,private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(lazyGridScope: LazyGridItemScope, it: Int) {
        var value: Color
        // The years are compared as strings, e.g. it=5 gives "2022", and a greater current-year
        // string marks that year as past and greys it out.
        var now_year = current_year_format.format(System.currentTimeMillis())
        if (now_year.compareTo((2017+it).toString())>0){
            value = Color(android.graphics.Color.parseColor("#E6E4E4"))
        }else{
            // Among current and future years, only the one equal to the selected festival year
            // gets the highlight colour.
            if (
                (2017+it)==festivalYear.element.value)
                value=Color(android.graphics.Color.parseColor("#4075CB"))
            else
                value=Color.LightGray
        }
        Card(
            backgroundColor = value,
            modifier = Modifier
                .padding(7.dp)
                .clickable(onClick = YearSelectAction(it,festivalYear,apiloader,mainActivity))
                .height(71.dp)
                .width(80.dp),
            content = {
                CalendarYearLabel(it,festivalYear)()
            }
        )
    }
}
