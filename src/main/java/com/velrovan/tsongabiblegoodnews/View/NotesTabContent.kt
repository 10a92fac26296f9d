/*
 * Draws the label of the notes tab as an icon and the localized notes title, placed directly into
 * the caller's RowScope without a wrapping Row.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

// Button content of the notes tab in calendar_UI
public class NotesTabContent(private val iconList: List<Int>, private val mainActivity: MainActivity, private val selectedTab: MutableState<Int>):@Composable (RowScope)->Unit {

    @Composable
    override fun invoke(p1: RowScope) {
        // This reads iconList[1], so the list needs at least two entries. There is no tint, so the
        // icon keeps its own colors whatever tab is selected.
        Image(
            painterResource(id = iconList[1]),
            null,
            modifier = Modifier.padding(3.dp).size(15.dp)
        )
        // The text is white only when selectedTab holds 1, otherwise black.
        Text(
            text = mainActivity.resources.getString(R.string.label_Notes),
            color = if (selectedTab.value == 1) Color.White else Color.Black
        )
    }

}
