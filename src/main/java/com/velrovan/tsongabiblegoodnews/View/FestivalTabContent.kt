/*
 * Draws the label of the festivals tab as an icon followed by the localized festivals title in one
 * row. Both the icon tint and the text turn white when selectedTab holds 0 and black otherwise.
 * The class is a composable lambda over RowScope so it can be passed as tab content. Because
 * selectedTab.value is read during composition, a tab click that changes the state recolors the
 * label.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

// Button content of the festivals tab in calendar_UI
public class FestivalTabContent(private val iconList: List<Int>, private val mainActivity: MainActivity, private val selectedTab: MutableState<Int>):@Composable (RowScope)->Unit {

    @Composable
    override fun invoke(p1: RowScope) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // iconList must hold at least one entry, or indexing it throws; the tint replaces the
            // icon's own colors with the selection color.
            Image(

                painterResource(id = iconList[0]),
                null,
                modifier = Modifier.padding(3.dp).size(15.dp),
                colorFilter = ColorFilter.tint(if (selectedTab.value == 0) Color.White else Color.Black)
            )
            // The title comes from the activity's resources, so it follows the app's current
            // locale.
            Text(
                text = mainActivity.resources.getString(R.string.label_Festivals),
                color = if (selectedTab.value == 0) Color.White else Color.Black
            )
        }
    }

}
