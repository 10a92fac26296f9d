/*
 * Fills a LazyColumn with up to two sections of festival cards, each laid out with gridItems using
 * 2 as its second argument. The first section shows festivals, or a not-available notice when that
 * list is null or empty. The second section, headed by CalendarOtherFestivalsHeader in the status
 * bar colour, appears only when othersFestivals has entries. Both lists are read through their
 * Ref.ObjectRef holders each time the content is invoked, so a replaced element shows up on the
 * next invocation.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.readingplans.gridItems

import java.util.ArrayList
import java.util.Date

import kotlin.Function1
import kotlin.Unit
import kotlin.jvm.internal.Ref

class CalendarLazyContent
    (private val festivals: Ref.ObjectRef<ArrayList<newFestivalStorageClass>>,
     private val othersFestivals: Ref.ObjectRef<ArrayList<newFestivalStorageClass>>,
     private val mainActivity: MainActivity,
     private val currentDate: Ref.ObjectRef<Date>,
     private val statusBarColor: Int,) :
    Function1<LazyListScope, Unit> {

    override fun invoke(LazyColumn: LazyListScope) {

        if (festivals.element == null || festivals.element!!
                .isEmpty()
        ) {
            LazyColumn.item { DailyOrWeeklyFestivalNotAvailable() }
        } else {
            LazyColumn.gridItems(festivals.element!!.size, 2) { index ->
                CalendarFestivalItem(festivals, mainActivity, currentDate, index)
            }
            LazyColumn.item { Spacer(modifier = Modifier.padding(10.dp)) }
        }
        // Unlike the first list, a null or empty other-festival list adds nothing, not even a
        // placeholder.
        if (othersFestivals.element != null && othersFestivals.element!!.isNotEmpty()) {
            LazyColumn.item { CalendarOtherFestivalsHeader(statusBarColor) }
            LazyColumn.gridItems(othersFestivals.element!!.size, 2) { index ->
                CalendarOtherFestivalItem(othersFestivals, currentDate, mainActivity, index)
            }
            LazyColumn.item { Spacer(modifier = Modifier.padding(10.dp)) }
        }
    }
}
