/*
 * Works out each cell's day of month from its grid index and the shared daystartwith offset, and
 * compares it with the clock's day, month and year to pick colours. The shared month value and
 * date formatters must already describe the month on screen. beforedates draws greyed cells with
 * numbers carried over from a neighbouring month.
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
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import java.text.SimpleDateFormat

// Colour helpers that pick a day's background and border colours from today's
// date and the festival year, and the composable that draws a single day cell.

// The grid cell index maps to the day of month as (index - daystartwith + 2).
fun firstifborderstrokeColor(index: Int, festivalyear: Int): Color {
    // Day of month from the clock. With daystartwith 3, index 4 maps to day 3, so that cell counts
    // as today on the 3rd.
    val current_date = (current_date_format.format(System.currentTimeMillis())).toInt()
    if (current_date == (index - daystartwith + 2) &&
        month_date.format(System.currentTimeMillis()) == month
    ) {
        val current_year = (current_year_format.format(System.currentTimeMillis())).toInt()
        if (festivalyear == current_year) {
            return whitecolor
        }
    }

    // Every other cell, including today's date in a different festival year, gets this fixed
    // border colour.
    return Color(android.graphics.Color.parseColor("#3CF9FE"))
}

/**
 * cal_value holds day numbers of the month. A listed day, or today in the festival year, comes
 * back white; other days come back card_color.
 */
fun backgroundColorSet(index: Int, festival_year: Int, cal_value: List<Int>): Color {
    val current_date = (current_date_format.format(System.currentTimeMillis())).toInt()
    if (current_date == (index - daystartwith + 2) &&
        month_date.format(System.currentTimeMillis()) == month) {
        val current_year = (current_year_format.format(System.currentTimeMillis())).toInt()
        if(festival_year == current_year) {
            return whitecolor
        }
    }
    // Days found in cal_value skip this block and reach the white return at the end.
    if (!cal_value.contains(index - daystartwith + 2)) {
        if ((current_date_format.format(System.currentTimeMillis())).toInt() == (index - daystartwith + 2) &&
            month_date.format(System.currentTimeMillis())
            == month) {
            val current_year = (current_year_format.format(System.currentTimeMillis())).toInt()
            if(festival_year == current_year) {
                return Color(android.graphics.Color.parseColor("#4285F4"))
            }
        }
        return if (!cal_value.contains(index - daystartwith + 2)) card_color
        else Color(android.graphics.Color.parseColor("#4285F4"))
    }
    // Listed days share today's white background.
    return whitecolor
}

@Composable
fun beforedates(index: Int, dayscount: Int) {
    // Uses the same padding, size and corner radius as a regular day cell so the grid stays
    // aligned.
    Box(
        Modifier.padding(5.dp).height(48.dp).width(40.dp).clip(
            RoundedCornerShape(
                17.dp
            )
        ).background(card_color), contentAlignment = Alignment.TopStart
    ) {
        // Shows dayscount + index; for example, dayscount 28 and index 2 gives 30.
        Text(
            text = "${dayscount + index}",
            modifier = Modifier.padding(5.dp).align(Alignment.Center),
            color = Color(android.graphics.Color.parseColor("#d1cfcf")),
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
