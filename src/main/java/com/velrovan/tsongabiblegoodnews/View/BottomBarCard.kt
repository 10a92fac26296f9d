/*
 * Draws one tappable icon-and-label cell of the verse popup, with the whole column as the touch
 * target. darkmode sets the usual colour. The icon's drawable id decides whether the bookmark or
 * note tint replaces it.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

// One action of the selected verse's popup. The bookmark icon is red while the verse is
// bookmarked (isslected), the note icon takes colorforNoteUpdateIcon (red when it has a note).
@Composable
fun BottomBarCard(bottompopup: bottompopup, mainActivity: MainActivity, darkmode: Boolean, onItemClick: () -> Unit, isslected: Boolean) {
    // White on dark and black on light; used for the label and for icons with no special tint.
    val contentColor = if (darkmode) Color.White else Color.Black
    // Padding comes before clickable, so the 12dp and 6dp margins lie outside the touch area.
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .clickable(onClick = onItemClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(bottompopup.icon),
            contentDescription = null,
            modifier = Modifier.size(if (utils.isTabDevice(mainActivity)) 30.dp else 24.dp),
            tint = when (bottompopup.icon) {
                // The tint is matched on the drawable id, so any entry that uses the bookmark
                // drawable gets this red-when-selected rule.
                R.drawable.bookmark -> if (isslected) Color.Red else contentColor
                // The note tint ignores darkmode; whatever colorforNoteUpdateIcon holds is used as
                // it is.
                R.drawable.note -> colorforNoteUpdateIcon
                else -> contentColor
            }
        )
        Text(
            text = mainActivity.resources.getString(bottompopup.title),
            color = contentColor,
            fontSize = getNonScaledSp(utils.fotnsizeSmall),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
