/*
 * Builds the card shown for one cell of the plans-by-category grid. The returned lambda takes the
 * cell index and reads the plan at that index from the shared list reference. A tap is handled by
 * a PlansbycategoryGridOpenPlan built for that index. The card's body comes from
 * PlansbycategoryGridItemContent.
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

/**
 * Padding and colour are recomputed on each recomposition. On a tablet the card gets 10dp at
 * start, end and bottom and 0dp on top, and 5dp on those sides otherwise. The card's background
 * depends on the dark-mode flag stored in shared preferences.
 */
@Suppress("FunctionName")
internal fun PlansbycategoryGridItem(
    mainActivity: MainActivity,
    planList: Ref.ObjectRef<List<readingPlan_planDetails>?>,
    navController: NavHostController,
    itemSize: Float,
): @Composable BoxScope.(index: Int) -> Unit =
    { index ->
        Card(
            Modifier.padding(
                if (utils.isTabDevice(mainActivity)) 10.dp else 5.dp,
                0.dp,
                if (utils.isTabDevice(mainActivity)) 10.dp else 5.dp,
                if (utils.isTabDevice(mainActivity)) 10.dp else 5.dp,
            )
                .clickable(
                    onClick = PlansbycategoryGridOpenPlan(
                        planList,
                        index,
                        navController,
                    ),
                ),
            RoundedCornerShape(10.dp),
            // Black card in dark mode, white otherwise
            backgroundColor = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
                // parseColor turns the hex string into an ARGB int, and the Compose Color
                // constructor wraps that int.
                Color(
                    android.graphics.Color.parseColor(
                        "#000000",
                    ),
                )
            } else {
                // Used whenever the stored dark flag is false or missing.
                Color.White
            },
            elevation = 10.dp,
            content = PlansbycategoryGridItemContent(mainActivity, itemSize, planList, index),
        )
    }
