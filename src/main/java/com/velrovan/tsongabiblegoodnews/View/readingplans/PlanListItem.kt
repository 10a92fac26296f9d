/*
 * Draws one reading plan as a clickable card row: a fixed-size image slot on the left, filled by
 * the caller's composable, then a bold name and a detail line. The tablet and dark flags are read
 * once per composition and choose the sizes, padding and colours. The whole card is the click
 * target. The caller decides what the image, the detail text and the click do.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils

// A plan as a list row: its image, name and a second line (its length or date).
@Composable
fun PlanListItem(
    mainActivity: MainActivity,
    name: String,
    detail: String,
    onClick: () -> Unit,
    image: @Composable () -> Unit
) {
    // Both flags are read once here and reused throughout the card.
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    val tab = utils.isTabDevice(mainActivity)
    // clickable comes after padding in the modifier chain, so the margin outside the card does not
    // respond to taps.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (tab) 10.dp else 5.dp, vertical = 5.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (dark) Color.Black else Color.White,
        elevation = 10.dp
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The image slot is 160 x 100 dp on tablets and 110 x 70 dp on phones. The image
            // lambda must size itself to fill it.
            Box(modifier = Modifier.width(if (tab) 160.dp else 110.dp).height(if (tab) 100.dp else 70.dp)) {
                image()
            }
            Column(modifier = Modifier.padding(start = 10.dp, end = 10.dp)) {
                // The name is cut at two lines with an ellipsis; the detail line below has no line
                // limit.
                Text(
                    name,
                    color = if (dark) Color.White else Color.Black,
                    fontSize = getNonScaledSp(if (tab) 19 else 16),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // The detail text is shown exactly as given, 13 sp on phones and 16 sp on tablets.
                Text(
                    detail,
                    color = if (dark) Color.White else Color.Black,
                    fontSize = getNonScaledSp(if (tab) 16 else 13),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
        }
    }
}
