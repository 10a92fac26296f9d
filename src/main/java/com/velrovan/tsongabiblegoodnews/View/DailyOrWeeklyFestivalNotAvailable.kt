/*
 * Renders one bold, padded line of "no data" text in the regular font and the shared black colour.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

// Shown in place of the festival list when the month has no daily or weekly festival.
@Composable
fun DailyOrWeeklyFestivalNotAvailable() {
    // The size comes from the shared utils.default_fontSize through getNonScaledSp, so changing
    // that value resizes this text along with everything else that reads it.
    Text(
        text = stringResource(id = R.string.label_No_data_found),
        modifier = Modifier.padding(20.dp),
        color = blackcolor,
        fontSize = getNonScaledSp(utils.default_fontSize),
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.regular))
    )
}
