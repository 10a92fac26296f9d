/*
 * Provides an empty spacer item for the lazy list, sized by device type.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * Padding on a Spacer with no size of its own becomes its whole size. A tablet gets 10dp on every
 * side, giving a 20dp square, and other devices get 10dp.
 */
@Suppress("FunctionName")
internal fun PlansbycategorySpacerItem(mainActivity: MainActivity): @Composable LazyItemScope.() -> Unit =
    {
        Spacer(
            Modifier.padding(
                if (utils.isTabDevice(mainActivity)) 10.dp else 5.dp,
            ),
        )
    }
