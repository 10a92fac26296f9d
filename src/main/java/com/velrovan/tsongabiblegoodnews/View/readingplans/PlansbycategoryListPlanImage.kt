/*
 * Renders a list row's plan image, loaded asynchronously from the plan's planImage value through
 * Coil.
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
 * The returned composable looks up the plan when it is composed, so the ref must already hold a
 * list with at least index+1 entries. rememberAsyncImagePainter keeps the painter across
 * recompositions. The same placeholder drawable is shown while loading and again if the request
 * fails. FillBounds stretches the image to fill its bounds and ignores its aspect ratio.
 */
@Suppress("FunctionName")
internal fun PlansbycategoryListPlanImage(
    liveplansby_categorys: Ref.ObjectRef<List<readingPlan_planDetails>?>,
    index: Int,
): @Composable () -> Unit =
    {
        val tty = liveplansby_categorys.element!![index]
            .planImage
        val appContext = LocalContext.current
        val pnt = rememberAsyncImagePainter(
            ImageRequest.Builder(appContext)
                .data(tty)
                .placeholder(R.drawable.placeholder_reading_plan)
                .error(R.drawable.placeholder_reading_plan)
                .build(),
        )
        Image(pnt, "", contentScale = ContentScale.FillBounds)
    }
