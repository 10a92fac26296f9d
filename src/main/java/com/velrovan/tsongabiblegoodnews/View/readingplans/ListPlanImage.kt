/*
 * Shows the image of the plan at index for the list layout. Coil loads it and shows the
 * reading-plan placeholder drawable both while loading and when the load fails. The image is
 * stretched to fill its bounds.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.tsongabiblegoodnews.R
import kotlin.jvm.internal.Ref

@Composable
internal fun ListPlanImage(
    planList: Ref.ObjectRef<List<readingPlan_planDetails>>,
    index: Int
) {
    val planImage = planList.element[index].planImage
    // The builder is kept in a variable so the placeholder and error drawables can be added before
    // build() hands the finished request to rememberAsyncImagePainter.
    val itemrequest = ImageRequest.Builder(LocalContext.current).data(planImage)
    itemrequest.placeholder(R.drawable.placeholder_reading_plan)
    itemrequest.error(R.drawable.placeholder_reading_plan)
    val painter = rememberAsyncImagePainter(itemrequest.build())
    Image(
        painter = painter,
        contentDescription = "",
        contentScale = ContentScale.FillBounds
    )
}
