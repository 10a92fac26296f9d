/*
 * Draws one tab of a top bar as a clickable column whose click launches scrollToTab with the tab's
 * index and the shared page state. The column background is black when the dark preference is set,
 * or else the stored theme color string. The selected tab, whose index equals page.value, gets a
 * white label background with the status bar color as its text color.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the enclosing ColumnScope so that its weight modifier can be applied to each tab, and the
 * activity used to read the color preferences.
 */
private class TopAppbarItem(
    private val thisColumn: ColumnScope,
    private val mainActivity: MainActivity,
    private val scope: CoroutineScope,
    private val page: MutableState<Int>,
    private val stateIsGood: LazyListState,
    private val statuebarColor: Int,
) {
    /**
     * Renders the tab at index i, so i must be a valid index into TopAppbar_title_list. Because it
     * reads page.value, it recomposes when the page changes.
     */
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope, i: Int) {
        // parseColor throws IllegalArgumentException if the stored theme string is not a color
        // format it accepts, such as #RRGGBB.
        Column(
            modifier = thisColumn.run {
                // Calling run on thisColumn brings ColumnScope.weight into scope. Padding comes
                // before clickable, so the 10dp side margins are outside the click area.
                Modifier
                    .padding(start = 10.dp, end = 10.dp)
                    .clickable {
                        // The scroll runs in a coroutine launched in scope, so the click handler
                        // returns at once.
                        scope.launch {
                            scrollToTab(
                                stateIsGood,
                                i,
                                page
                            )
                        }
                    }
                    .weight(1f)
                    .height(height = 60.dp)
                    .background(
                        Color(
                            android.graphics.Color.parseColor(
                                if (utils.sharedHelper.getBoolean(mainActivity,
                                        utils.dark)) ("#000000")
                                else utils.sharedHelper.getString(mainActivity, utils.theme)
                            )
                        )
                    )
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Example: with page.value 2, tab 2 shows statuebarColor text on a white rounded
            // label, while every other tab shows white text on the same background as its column.
            Text(
                text = TopAppbar_title_list[i],
                color =  if (page.value==i) Color(statuebarColor)  else Color.White,
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))

                    .background(
                        if (page.value == i) Color(android.graphics.Color.parseColor("#FFFFFF"))
                        else Color(android.graphics.Color.parseColor(
                            if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) ("#000000")
                            else utils.sharedHelper.getString(mainActivity, utils.theme)  ))
                    ),
                fontSize = getNonScaledSp(utils.fontsizefortoppar),
                fontFamily = FontFamily(Font(R.font.regular)),
                fontWeight = FontWeight.ExtraBold
            )
        }
    }
}
