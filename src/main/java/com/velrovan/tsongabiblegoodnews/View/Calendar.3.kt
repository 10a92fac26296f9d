/*
 * Renders one cell of a month calendar grid, using the cell index and the shared values
 * daystartwith and days to pick a leading day, a day of the month or a trailing day. calendarItem
 * sends each index to beforedates, daysWithFestivals or afterdates, and passes the festival
 * callbacks and dates only to daysWithFestivals. str_date1Calculate turns the same index into a
 * date string using month and monthlist.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.local_festival_srotage_viewmodel
import java.util.Date

// Greyed-out cell for a day of the following month shown after the current month's days.
@Composable
fun afterdates(index: Int) {
    Box(
        modifier = Modifier
            .padding(5.dp)
            .clip(RoundedCornerShape(17.dp))
            .height(48.dp)
            .width(40.dp)
            .background(card_color),
        contentAlignment = Alignment.TopStart
    ) {
        // Numbering restarts after the month's days: with daystartwith 3 and days 30, index 33
        // gives 33 - 3 + 1 - 30 = 1.
        Text(
            (index - daystartwith + 1 - days).toString(),
            color = Color("#d1cfcf".toColorInt()),
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(
                Font(R.font.regular)
            ),
            modifier = Modifier
                .padding(5.dp)
                .align(Alignment.Center)
            ,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun calendarItem(
    index: Int,
    festival_year: Int,
    dayscount: Int,
    daywithfestivalfirstif: () -> Unit,
    daywithfestivalfirstifenable: Boolean,
    monthcount: String,
    cal_value: MutableList<Int>,
    date: Date,
    currentdtae: Date,
    festivalroomviewmodel: local_festival_srotage_viewmodel,
    daywithfestivalsecondelseonClick: () -> Unit,
    daywithfestivallastelseonClick: () -> Unit
) {
    // Indices below daystartwith - 1 come before the first day: with daystartwith 3, indices 0 and
    // 1 go to beforedates and index 2 is day 1.
    if (daystartwith - 1 > index) {
        beforedates(index, dayscount)
    } else if (days >= ((index - daystartwith + 2) - 1)) {
        // The expression index - daystartwith + 2 is the cell's day number, the same one
        // str_date1Calculate uses.
        daysWithFestivals(
            index,
            festival_year,
            daywithfestivalfirstif,
            daywithfestivalfirstifenable,
            monthcount,
            cal_value,
            date,
            currentdtae,
            daywithfestivalsecondelseonClick,
            daywithfestivallastelseonClick
        )
    } else {
        afterdates(index)
    }
}

// Builds a "day-month-year" string for the cell at the given index.
fun str_date1Calculate(index: Int, festival_year: Int): String {
    // The month number is the position of month's first three characters in monthlist plus one, so
    // an unmatched prefix gives 0; parts are not zero-padded, so index 2 with daystartwith 3
    // starts with "1-".
    return ((index - daystartwith + 2).toString() + "-" + (monthlist.indexOf(month.subSequence(0, 3)) + 1)+"-"+festival_year).toString()
}
