/*
 * Draws the title bar above the other-festival grid: a full-width box with a white 2dp border,
 * filled with the status bar colour, holding the localized label centred in bold white text in the
 * regular font.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

@Composable
fun CalendarOtherFestivalsHeader(statusBarColor: Int) {
    // Modifier order sets the layout. The border is drawn at the outer edge, then 8dp of padding
    // leaves an unfilled gap inside it. Only the area inside that padding gets the background, and
    // the 60dp height applies there too, so the box is 76dp tall overall. Color(statusBarColor)
    // reads the Int as a packed ARGB colour.
    Box(
        modifier = Modifier
            .border(2.dp, Color.White)
            .fillMaxWidth()
            .padding(8.dp)
            .background(Color(statusBarColor))
            .height(60.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(R.string.label_other_festivals),
            modifier = Modifier
                .align(Alignment.Center),
            color = Color.White,
            fontSize = utils.default_fontSize.getNonScaledSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
