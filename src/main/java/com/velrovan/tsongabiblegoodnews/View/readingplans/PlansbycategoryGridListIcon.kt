/*
 * Supplies the icon for the grid/list toggle button, chosen from the shared boolean state.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.tsongabiblegoodnews.R
import kotlin.jvm.internal.Ref

/**
 * Reading the MutableState's value inside the composable lets the icon recompose when the toggle
 * flips it. True shows listicon and false shows gridicon. The ref's element must be set before the
 * icon is composed, or the !! throws.
 */
@Suppress("FunctionName")
internal fun PlansbycategoryGridListIcon(gridandlist: Ref.ObjectRef<MutableState<Boolean>?>): @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(
                if (gridandlist.element!!.value) R.drawable.listicon else R.drawable.gridicon,
            ),
            contentDescription = "",
            tint = Color.White,
        )
    }
