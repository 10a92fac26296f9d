/*
 * Draws one tappable month card for a calendar grid. Its background and text colours depend on
 * festival_year, the current time, and whether the card's monthlist entry matches the first three
 * characters of month. Both format arguments are applied to now and parsed as integers, so they
 * must produce plain numbers.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Color.parseColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import java.text.SimpleDateFormat

// Highlights the card of the selected month; months already past in the current year are greyed out.
@Composable
fun monthCard(
    festival_year: Int,
    current_year_format: SimpleDateFormat,
    now: Long,
    index: Int,
    month_number: SimpleDateFormat,
    CardClick: () -> Unit
) {






    // Every month of a year before the current one gets the grey background.
    val cardColor = if (festival_year < current_year_format.format(now).toInt()) {
        Color(parseColor("#E6E4E4"))
    } else if (festival_year > current_year_format.format(now).toInt()) {
        // In a later year no month counts as past, so only the card whose monthlist entry equals
        // the first three characters of month turns blue. month needs at least three characters or
        // substring throws.
        if (monthlist[index] == month.substring(0, 3))
            Color(parseColor("#4075CB"))
        else Color(parseColor("#E6E4E4"))
    } else {
        // index is zero-based while the formatted month is one-based. With month 5, indices 0 to 3
        // are past and grey, and from index 4 onward a card can be highlighted.
        if (index < month_number.format(now).toInt() - 1) {


            Color(parseColor("#E6E4E4"))
        } else {
            if (monthlist[index] == month.substring(0, 3))
                Color(parseColor("#4075CB"))
            else Color(parseColor("#E6E4E4"))
        }
    }

    // The card is fixed at 80 by 71 dp and passes every tap to CardClick, greyed or not.
    Card(
        modifier = Modifier
            .padding(7.dp)
            .clickable(onClick = CardClick)
            .height(71.dp)
            .width(80.dp),

        backgroundColor = cardColor
    ) {

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

            // The text colour follows the same branches as the background: light grey on past
            // months, white on the blue card, black otherwise.
            Text(
                text = "${monthlist[index]}",
                modifier = Modifier.align(alignment = Alignment.Center),
                color = if (festival_year < current_year_format.format(now).toInt()) {
                    Color.LightGray
                } else if (festival_year > current_year_format.format(now).toInt()) {
                    if (monthlist[index] == month
                            .substring(0, 3)
                    ) Color(parseColor("#FFFFFF"))
                    else Color(parseColor("#000000"))
                } else {
                    if (index < month_number.format(now).toInt() - 1) {
                        Color.LightGray
                    } else {
                        if (monthlist[index] == month
                                .substring(0, 3)
                        ) Color(parseColor("#FFFFFF"))
                        else Color(parseColor("#000000"))
                    }
                },
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontFamily = FontFamily(Font(R.font.regular)),
                )
        }

    }

}
