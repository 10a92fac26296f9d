/*
 * Draws the white layout-switch icon on the reading-plans screen: the list drawable while the
 * shared flag is true, the grid drawable while it is false.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.tsongabiblegoodnews.R
import kotlin.jvm.internal.Ref

@Composable
internal fun GridOrListIcon(gridandlist: Ref.ObjectRef<MutableState<Boolean>>) {
    // Reading element.value during composition subscribes this icon, so it redraws when
    // ToggleGridAndList flips the flag.
    Icon(
        painter = painterResource(
            id = if (gridandlist.element.value) R.drawable.listicon else R.drawable.gridicon
        ),
        contentDescription = "",
        tint = Color.White
    )
}
