/*
 * Renders a grid cell's plan image. It loads the cell plan's planImage through Coil and falls back
 * to a bundled placeholder.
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

/**
 * The plan is looked up when the composable runs, so a null ref or a short list throws. The
 * placeholder drawable covers both the loading and the error states. FillBounds scales the image
 * to the full bounds without keeping its proportions.
 */
@Suppress("FunctionName")
internal fun PlansbycategoryPlanImage(
    planList: Ref.ObjectRef<List<readingPlan_planDetails>?>,
    index: Int,
): @Composable () -> Unit =
    {
        val tty = planList.element!![index].planImage
        val appContext = LocalContext.current
        val pnt = rememberAsyncImagePainter(
            ImageRequest.Builder(appContext).data(tty)
                .placeholder(R.drawable.placeholder_reading_plan)
                .error(R.drawable.placeholder_reading_plan)
                .build(),
        )
        Image(pnt, "", contentScale = ContentScale.FillBounds)
    }
