/*
 * Draws three labelled sliders for text size, letter spacing and line height. Each slider writes
 * its value straight into the caller's MutableState, so any composable reading that state
 * recomposes as the slider moves. Each value is also saved as a string through utils.sharedHelper
 * on every change, so no separate save step is needed.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

/**
 * Size tab of the font panel: sliders for the text size, the letter spacing and the line height of
 * the reading text, each stored as it changes ("textsize", "font_space", "letterspace").
 */
@Composable
fun fontSizer(
    sliderPosition: MutableState<Float>,
    mainActivity: MainActivity,
    fonterFamily: MutableState<FontFamily>,
    fontSpacing: MutableState<Float>,
    lineheight: MutableState<Float>,
    darkmode: MutableState<Boolean>
) {
    // The sample text and both labels follow darkmode; the sliders keep one fixed colour set.
    val textColor = if (darkmode.value) Color.White else Color.Black
    // One colour set is shared by all three sliders, with the thumb and the active track in the
    // same green.
    val sliderColors = SliderDefaults.colors(
        thumbColor = Color(android.graphics.Color.parseColor("#87c15d")),
        activeTrackColor = Color(android.graphics.Color.parseColor("#87c15d"))
    )
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 15.dp)) {
        // The "Aa" sample is drawn at the current slider value in sp and in the chosen family, so
        // it previews the size while dragging.
        Text(text = "Aa", color = textColor, fontSize = sliderPosition.value.sp, fontFamily = fonterFamily.value)
        // onValueChange fires for every step of a drag, so the size is written to preferences many
        // times per gesture. It is stored as Float.toString, for example "18.5", and the range is
        // 12 to 40.
        Slider(
            value = sliderPosition.value,
            onValueChange = {
                sliderPosition.value = it
                utils.sharedHelper.putString(mainActivity, "textsize", it.toString())
            },
            valueRange = 12f..40f,
            colors = sliderColors
        )
        Text(
            text = mainActivity.resources.getString(R.string.label_font_spacing),
            color = textColor,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontWeight = FontWeight.Bold
        )
        // Letter spacing runs from 0 to 10 and is saved under "font_space"; code that reads it
        // back must parse a Float string.
        Slider(
            value = fontSpacing.value,
            onValueChange = {
                fontSpacing.value = it
                utils.sharedHelper.putString(mainActivity, "font_space", it.toString())
            },
            valueRange = 0f..10f,
            colors = sliderColors
        )
        Text(
            text = mainActivity.resources.getString(R.string.lineheight),
            color = textColor,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontWeight = FontWeight.Bold
        )
        // Line height runs from 20 to 60 and is saved under the key "letterspace". Code that
        // restores it must use that same key.
        Slider(
            value = lineheight.value,
            onValueChange = {
                lineheight.value = it
                utils.sharedHelper.putString(mainActivity, "letterspace", it.toString())
            },
            valueRange = 20f..60f,
            colors = sliderColors
        )
    }
}
