/*
 * Renders one plan at position index in planList as a tappable, rounded, elevated card. The
 * padding depends on the device type. The card background is black or white depending on the
 * stored dark flag. The card's inner content is delegated to GridPlanCardContent, which gets the
 * same planList, index and itemSize. A tap passes planList, index and navController to
 * OpenReadingPlanDescFromGrid and invokes the result.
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
internal fun BoxScope.PlanGridItem(
    mainActivity: MainActivity,
    planList: Ref.ObjectRef<List<readingPlan_planDetails>>,
    navController: NavHostController,
    itemSize: Float,
    index: Int
) {
    // Padding covers only start, end and bottom: 10dp each on tablets, 5dp otherwise. It comes
    // before clickable, so those margins fall outside the tap area.
    val modifier = Modifier
        .padding(
            start = if (utils.isTabDevice(mainActivity)) 10.dp else 5.dp,
            end = if (utils.isTabDevice(mainActivity)) 10.dp else 5.dp,
            bottom = if (utils.isTabDevice(mainActivity)) 10.dp else 5.dp
        )
        .clickable {
            // Both the construction and invoke() sit inside the click lambda, so they run once per
            // tap and never during composition.
            OpenReadingPlanDescFromGrid(planList, index, navController).invoke()
        }
    // The background is black when the dark flag is set and white otherwise.
    val background =
        if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color(android.graphics.Color.parseColor("#000000")) else Color(
            android.graphics.Color.parseColor("#ffffff"))
    Card(modifier = modifier, shape = RoundedCornerShape(10.dp), backgroundColor = background, elevation = 10.dp) {
        GridPlanCardContent(mainActivity, itemSize, planList, index)
    }
}
