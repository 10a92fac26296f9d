/*
 * Renders one festival as a fixed-height rounded card. It joins the entry's date, month and year
 * with hyphens, parses that string through the shared formatter12, and hands the parsed Date, the
 * current date holder and the list to CalendarFestivalCardContent for the card body.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.MainActivity

import java.util.ArrayList
import java.util.Date

import kotlin.jvm.internal.Ref

/**
 * Builds a card for the festival at index, so index must lie within festivals.element. Tapping it
 * runs calendarFestivalClick for the same entry.
 */
@Composable
fun CalendarFestivalItem(
    festivals: Ref.ObjectRef<ArrayList<newFestivalStorageClass>>,
    mainActivity: MainActivity,
    currentDate: Ref.ObjectRef<Date>,
    index: Int
) {
    // The pieces are joined in day-month-year order, so fields d, m and y become the string d-m-y.
    val date = festivals.element[index].date + "-" + festivals.element[
        index
    ].month + "-" + festivals.element[index].year
    // The cast expects parse to return a Date; a string that formatter12 cannot parse fails here,
    // during composition.
    val current = formatter12.parse(date) as Date
    // calendarFestivalClick is called while composing, and its return value becomes the onClick,
    // so it must return the action rather than perform it.
    Card(
        modifier = Modifier
            .height(130.dp)
            .fillMaxWidth()
            .padding(start = 10.dp, top = 20.dp, end = 10.dp)
            .clickable(onClick = calendarFestivalClick(festivals.element, index, mainActivity)),
        content = { CalendarFestivalCardContent(currentDate, current, festivals, index) },
        shape = RoundedCornerShape(10.dp),
        backgroundColor = card_color,
        elevation = 10.dp,
    )
}
