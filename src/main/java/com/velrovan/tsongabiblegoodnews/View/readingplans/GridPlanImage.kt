/*
 * Shows the image of the plan at index for the grid layout, loaded by Coil and stretched with
 * FillBounds to fill its bounds without keeping aspect ratio.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import kotlin.jvm.internal.Ref

@Composable
internal fun GridPlanImage(
    planList: Ref.ObjectRef<List<readingPlan_planDetails>>,
    index: Int
) {
    // No placeholder or error drawable is set here, unlike ListPlanImage.
    Image(
        painter = rememberAsyncImagePainter(planList.element[index].planImage),
        contentDescription = "",
        contentScale = ContentScale.FillBounds
    )
}
