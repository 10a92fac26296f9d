/*
 * Draws a full-size, centred label: the verse string resource followed by a one-based verse
 * number, on a background parsed from the theme colour string. Reading darkmode.value subscribes
 * the composable to dark-mode changes, so it recomposes when they happen.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

@Composable
fun VerseLabelContent(darkmode: MutableState<Boolean>, theme: MutableState<String>, verseIndex: Int) {
    val modifier = Modifier.fillMaxSize()
    // The dark mode state is read, but the background always follows the theme colour
    darkmode.value
    // parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException
    // for anything it cannot parse.
    val backgroundColor = android.graphics.Color.parseColor(theme.value)
    Column(
        modifier = modifier.background(Color(backgroundColor)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val poppinsFontFamily = FontFamily(
            Font(R.font.regular)
        )

        val textSize = utils.size16
        
        // verseIndex is zero-based, so index 0 is shown as verse 1.
        val verseText = stringResource(R.string.label_verse) + " " + (verseIndex + 1)
        Text(
            text = verseText,
            modifier = Modifier,
            color = Color.White,
            fontSize = getNonScaledSp(textSize)
            , fontFamily = poppinsFontFamily ,
            textAlign = TextAlign.Center
        )
    }
}
