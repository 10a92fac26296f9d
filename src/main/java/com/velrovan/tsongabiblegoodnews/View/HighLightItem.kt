/*
 * Draws one tappable 40dp circle filled with a palette colour and, when the selection matches,
 * puts a tick on it.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// One colour circle of the highlight row; the verse's current colour carries a tick.
@Composable
fun HighLightItem(index: Int, isSelected: Boolean, onClick: () -> Unit, currentColor: String) {
    // index must lie within utils.color_popup_highlight, and the entry must be a string parseColor
    // accepts, such as "#RRGGBB"; otherwise composition throws.
    val color = utils.color_popup_highlight[index]
    // Padding comes before size, so the 5dp gap sits outside the circle. Clip comes before
    // background and clickable, so the fill and the touch area both follow the circle, not the
    // square.
    Box(
        modifier = Modifier
            .padding(5.dp)
            .size(40.dp)
            .clip(CircleShape)
            .background(Color(android.graphics.Color.parseColor(color)))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The tick needs both the selection flag and an exact string match with the verse colour,
        // so the same colour written in another case gets no tick.
        if (isSelected && currentColor == color) {
            Icon(imageVector = Icons.Default.Check, contentDescription = null, tint = Color.Black)
        }
    }
}
