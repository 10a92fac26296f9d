/*
 * Draws one reading-plan tile for a grid. The image area is half as tall as itemSize, followed by
 * the plan name and its day count, both taken from planList.element at index. The text colour
 * follows the stored dark flag, and font sizes step up on tablets. The list is read through a
 * Ref.ObjectRef, so the tile shows whatever list the holder points at when it recomposes, and
 * index must lie within that list.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlin.jvm.internal.Ref

// A plan card of the grid: the plan image, its name and its length in days.
@Composable
fun GridPlanCardContent(
    activity: MainActivity,
    itemSize: Float,
    planList: Ref.ObjectRef<List<readingPlan_planDetails>>,
    index: Int
) {
    val textColor = if (utils.sharedHelper.getBoolean(activity, utils.dark)) Color.White else Color.Black
    Column {
        // With itemSize 200 the image box is 100 dp tall and fills the tile's width.
        Box(modifier = Modifier.fillMaxWidth().height((itemSize / 2).dp)) {
            // GridPlanImage draws inside this box using the same list and index as the text below.
            GridPlanImage(planList, index)
        }
        // Names are cut at two lines with an ellipsis, so a long name pushes the day count down by
        // at most two lines.
        Text(
            planList.element[index].planName,
            modifier = Modifier.padding(start = 7.dp, top = 5.dp, end = 7.dp),
            color = textColor,
            fontSize = getNonScaledSp(if (utils.isTabDevice(activity)) 18 else 15),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular)),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // With planDaysCount 30 this reads "30 " followed by the localized days string. It is 12
        // sp on a phone and 15 sp on a tablet.
        Text(
            "${planList.element[index].planDaysCount} ${activity.getString(R.string.days)}",
            modifier = Modifier.padding(start = 7.dp, end = 7.dp, bottom = 7.dp),
            color = textColor,
            fontSize = getNonScaledSp(if (utils.isTabDevice(activity)) 15 else 12),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
