/*
 * Builds one grid cell of the reading-plans screen as a rounded, elevated card. Tapping it runs
 * OpenReadingPlanDescFromGrid, which stores the chosen plan's details and opens the description
 * screen. GridPlanCardContent draws the card body. The padding depends on whether utils reports a
 * tablet, and the background follows the dark flag stored through utils.sharedHelper.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlin.jvm.internal.Ref

@Composable
internal fun BoxScope.GridPlanItem(
    activity: MainActivity,
    planList: Ref.ObjectRef<List<readingPlan_planDetails>>,
    navController: NavHostController,
    itemSize: Float,
    index: Int
) {
    // Tablets get 10dp on the left, right and bottom and phones get 5dp; the top padding is always
    // 0.
    val py = if (utils.isTabDevice(activity)) 10.dp else 5.dp
    val openReadingPlanDescFromGrid = OpenReadingPlanDescFromGrid(
        planList = planList,
        index = index,
        navController = navController
    )
    // The background is black when the stored dark flag is true and white otherwise, so it follows
    // the saved theme setting.
    Card(
        modifier = Modifier
            .padding(py, 0.dp, py, py)
            .clickable(onClick = openReadingPlanDescFromGrid),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if(utils.sharedHelper.getBoolean(activity, utils.dark))
            Color(android.graphics.Color.parseColor("#000000"))
        else
            Color.White,
        elevation = 10.dp
    ) {
        GridPlanCardContent(
            activity = activity,
            itemSize = itemSize,
            planList = planList,
            index = index
        )
    }
}
