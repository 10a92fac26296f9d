/*
 * Overlays a mark on a swatch only while the shared selection equals that swatch's colour string,
 * so picking another colour or toggling back to "#FFFFFF" removes it.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.tsongabiblegoodnews.R
import kotlin.jvm.internal.Ref

@Composable
internal fun ColorSelectedMark(
    colorset: Ref.ObjectRef<Set<String>>, index: Int,
    colorclicked: MutableState<String>
) {
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // Reading colorclicked.value here ties this composable to the state, so a click in
        // ColorClickAction redraws the mark; since set entries are distinct, at most one swatch
        // shows it.
        if (colorclicked.value == colorset.element.elementAt(
                index
            )
        ) {
            // align(Center) overrides the box's TopStart alignment for this icon.
            Icon(
                painter = painterResource(id = R.drawable.closecircle),
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier
                    .rotate(45F)
                    .align(
                        Alignment.Center
                    )
            )
        }

    }
}
