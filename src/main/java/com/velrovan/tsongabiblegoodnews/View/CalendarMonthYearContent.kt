/*
 * Composable that lays out the month and the festival year as two tappable labels in a full-size
 * row, spread evenly and centred vertically. Tapping the month label runs MonthPopupAction, and
 * tapping the year runs YearPopupAction. The year is read from the MutableState held in
 * festivalYear, so setting that state's value recomposes the row with the new year.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlin.jvm.internal.Ref

class CalendarMonthYearContent(
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The month comes from the shared month value. Both labels share a light grey
            // background, 3 dp padding, bold text in R.font.regular and a size built by
            // getNonScaledSp from utils.default_fontSize.
            Text(
                "$month",
                modifier = Modifier
                    .padding(3.dp)
                    .background(Color(android.graphics.Color.parseColor("#F3F3F3")))
                    .clickable(onClick = MonthPopupAction),
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(
                    Font(
                        R.font.regular
                    )
                ),
                textAlign = TextAlign.Center
            )
            // festivalYear.element is dereferenced during composition, so a state swapped into the
            // reference is only seen once something recomposes.
            Text(
                text = festivalYear.element.value.toString(),
                modifier = Modifier
                    .padding(3.dp)
                    .background(Color(android.graphics.Color.parseColor("#F3F3F3")))
                    .clickable(onClick = YearPopupAction),
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(
                    Font(
                        R.font.regular
                    )
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}
