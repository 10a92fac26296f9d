/*
 * Shows the day of the month for the daily verse at a given list position. The text is centered,
 * black and extra bold. Its size comes from getNonScaledSp applied to utils.default_fontSize.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import java.text.SimpleDateFormat

class VerseDayNumberText(private val index: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // index must be within the bounds of dailyversedatas.
        val date = dailyversedatas[index].timestamp
        // The pattern dd pads to two digits, so the fifth day shows as 05. The formatter uses the
        // device's default locale and time zone.
        val dateFormatOfTheMonth = SimpleDateFormat("dd")
        val day = dateFormatOfTheMonth.format(date)
        val modifier = Modifier.fillMaxSize().padding(top = 15.dp)
        Text(
            text = day,
            modifier = modifier,
            color = Color.Black,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center,
        )
    }
}
