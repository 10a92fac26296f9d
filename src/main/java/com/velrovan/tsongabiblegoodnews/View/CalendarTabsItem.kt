/*
 * Draws a two-tab selector: a row of two equal-width buttons that write 0 or 1 into the
 * caller-owned selectedTab. Both buttons read selectedTab.value, so a click recomposes the pair,
 * swapping which one is filled with statuebarColor and which one is outlined with it.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

//*Todo: LazyColumn Item Function
@Composable
internal fun LazyItemScope.CalendarTabsItem(
    statuebarColor: Int,
    selectedTab: MutableState<Int>,
    mainActivity: MainActivity
) {
    // Icons are indexed by tab position; when utils.APPTYPE is 2 the first tab takes
    // R.drawable.quran_festival instead of R.drawable.festival, while index 1 always shows
    // R.drawable.notes.
    val images = listOf(
        if (utils.APPTYPE == 2) R.drawable.quran_festival else R.drawable.festival,
        R.drawable.notes,
    )
    // A Spacer whose only modifier is padding takes twice that padding on each axis, so these two
    // are 16dp and 14dp squares.
    Spacer(Modifier.padding(8.dp))
    Spacer(Modifier.padding(7.dp))
    // statuebarColor is a packed ARGB Int, which Color(color) converts each time it is used below.
    val color = statuebarColor

    // Both buttons use weight(1f), so they split the row width equally after their 7dp padding.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start
    ) {

        // The selected tab is filled with the theme color, the other one is only outlined with it
        TextButton(
            modifier = Modifier
                .padding(7.dp)
                .weight(1f),
            border = BorderStroke(width = 2.dp, color = if (selectedTab.value != 0) Color(color) else Color.White),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (selectedTab.value == 0) Color(color) else Color.White
            ),
            onClick = {
                selectedTab.value = 0
            },
        ) {
            // The 14dp padding on every side of this column sets how much space the button leaves
            // around its icon.
            Column(
                modifier = Modifier.padding(14.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // padding is applied before size, so the 20dp icon occupies a box 40dp wide and
                // 30dp tall; a null contentDescription marks it as decorative for accessibility
                // services.
                Icon(
                    painter = painterResource(id = images[0]),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            top = 0.dp,
                            bottom = 10.dp,
                            start = 10.dp,
                            end = 10.dp
                        )
                        .size(20.dp)
                )
            }
        }
        // Mirrors the first button for index 1 with images[1]; keep both conditions in step so
        // that a selectedTab value of 0 or 1 highlights exactly one button.
        TextButton(
            modifier = Modifier
                .padding(7.dp)
                .weight(1f),
            border = BorderStroke(width = 2.dp, color = if (selectedTab.value != 1) Color(color) else Color.White),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (selectedTab.value == 1) Color(color) else Color.White
            ),
            onClick = {
                selectedTab.value = 1
            },
        ) {
            Column(
                modifier = Modifier.padding(14.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = images[1]),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            top = 0.dp,
                            bottom = 10.dp,
                            start = 10.dp,
                            end = 10.dp
                        )
                        .size(20.dp)
                )
            }
        }
    }
}
