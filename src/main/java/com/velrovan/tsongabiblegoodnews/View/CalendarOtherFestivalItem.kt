/*
 * Draws one other-festival card by passing the list, index, current date and formatter12 to
 * mobile_view_festival_content_Card. A new CalendarOtherFestivalClick for the same entry serves as
 * the click action. The current date is read from its holder while composing.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.MainActivity

import java.util.ArrayList
import java.util.Date

import kotlin.jvm.internal.Ref

@Composable
fun CalendarOtherFestivalItem(
    othersFestivals: Ref.ObjectRef<ArrayList<newFestivalStorageClass>>,
    currentDate: Ref.ObjectRef<Date>,
    mainActivity: MainActivity,
    index: Int
) {
    mobile_view_festival_content_Card(
        index,
        othersFestivals.element,
        currentDate.element,
        formatter12,
        CalendarOtherFestivalClick(othersFestivals, index, mainActivity)
    )
}
