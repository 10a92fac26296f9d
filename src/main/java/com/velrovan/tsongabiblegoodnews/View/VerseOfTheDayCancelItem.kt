/*
 * Draws a full-width, tappable Cancel label for the verse-of-the-day sheet. Tapping runs
 * VerseOfTheDayCancelItemClick, which clears verseofthedaybottomsheet.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

internal class VerseOfTheDayCancelItem(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        // The click handler is on the Column rather than the Text, so the whole row width is the
        // tap area and not just the label glyphs.
        Column(modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = VerseOfTheDayCancelItemClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The Box fills its parent, but align(Center) on the Text overrides the Box's TopStart
            // default, so the label is centred. It is white, ExtraBold and sized with
            // getNonScaledSp(20), and its string comes from resources, so it follows the device
            // locale.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart)
            {
                (Text(mainActivity.resources.getString(R.string.label_cancel), modifier = Modifier.align(
                    Alignment.Center),
                    color = Color.White, fontSize = getNonScaledSp(20),
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = FontFamily(Font(R.font.regular))))
            }
        }
    }
}
