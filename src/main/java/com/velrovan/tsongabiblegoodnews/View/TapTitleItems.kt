/*
 * Draws one title of the library tab row: a 50 dp Box in the bar colour that calls onClick when
 * tapped, with a rounded label inside. The bar colour is black in dark mode and themeColor
 * otherwise. Selection swaps the label's fill and text colour between white and that bar colour.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

// One title of the library's tab row: the selected tab is drawn white with the theme-coloured text.
@Composable
fun TapTitleItems(title: String, selected: Boolean, themeColor: Color, onClick: () -> Unit, isDark: Boolean) {
    // In dark mode the bar is black, so a selected label shows black text on white rather than
    // theme-coloured text.
    val barColor = if (isDark) Color.Black else themeColor
    Box(
        modifier = Modifier
            .height(50.dp)
            .background(barColor)
            .clickable(onClick = onClick)
            .padding(start = 10.dp, end = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // clip comes before background, so the rounded shape trims the label's fill. The padding
        // after background keeps that fill around the text.
        Text(
            text = title,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(if (selected) Color.White else barColor)
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
            color = if (selected) barColor else Color.White,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
