/*
 * Draws a tappable, full-width "Add Alarm" row made of a small filled circle in the theme colour
 * followed by bold label text. Taps anywhere on the row, not just on the circle or the text, go to
 * the supplied callback. When the dark flag is set, the label switches to white so it stays
 * readable.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class AddNewAlarmCardContent(private val addnewOnClick: () -> Unit, private val theme: Color, private val isDark: Boolean) {

    @Composable
    operator fun invoke(
        thisCard: AnimatedVisibilityScope
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = addnewOnClick)
            ,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Size is applied before padding, so the row reserves 45dp but the visible disc is
            // 35dp across. The empty content leaves it a plain coloured dot.
            Card(
                modifier = Modifier
                    .size(45.dp)
                    .padding(5.dp)
                    ,
                shape = CircleShape,
                backgroundColor = theme,
                content = {}
            )
            Text(
                text = "Add Alarm",
                color = if (isDark) Color.White else theme,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

        }
    }
}
