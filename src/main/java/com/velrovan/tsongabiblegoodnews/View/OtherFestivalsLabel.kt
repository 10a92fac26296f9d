/*
 * Composable header row for a lazy list, showing the other-festivals label string in bold white
 * text over a box tinted with statuebarColor.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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
fun LazyItemScope.OtherFestivalsLabel(statuebarColor: Int) {
    // Modifier order matters: the white border wraps the full box and padding then insets 8dp, so
    // the background fills only the inner area and the 60dp height applies inside it, giving about
    // 76dp overall.
    Box(
        modifier = Modifier
            .border(2.dp, Color.White)
            .fillMaxWidth()
            .padding(8.dp)
            .background(Color(statuebarColor))
            .height(60.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // align(Center) on the text overrides the Box's TopStart contentAlignment for this child.
        Text(
            text = stringResource(R.string.label_other_festivals),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
