/*
 * A composable label that fills its space with the theme colour and shows a centred white caption
 * made of the verse label string and a number. The number is index + 1, so index 0 shows as verse
 * 1. Both theme and darkmode are read inside the composition, so a change to either recomposes the
 * label.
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

/**
 * Holds the state objects rather than their values, so each call to invoke reads the current
 * values.
 */
internal class VerseLabel(
    private val darkmode: MutableState<Boolean>,
    private val theme: MutableState<String>,
    private val index: Int
) {

    @Composable
    operator fun invoke() {
        // theme.value is parsed on every recomposition, so it must be a colour string
        // android.graphics.Color.parseColor accepts, such as "#RRGGBB", or parsing throws.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(android.graphics.Color.parseColor(theme.value))),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            //must put darkmode in it to detect change of text in this column of popup; else it wont update
            darkmode.value
            Text(
                modifier = Modifier, text = stringResource(R.string.label_verse) + " " + (index + 1),
                color = Color.White,
                fontSize = getNonScaledSp(utils.size16),
                fontFamily = (FontFamily(Font(R.font.regular))),
                textAlign = TextAlign.Center
            )
        }
    }

}
