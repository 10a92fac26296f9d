/*
 * Places the custom toggle at the vertical centre of the enclosing box's right edge with 5dp
 * padding. It forwards the selected flag and update callback, and picks a grey off colour by
 * theme.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kotlin.jvm.internal.Ref

internal class AlarmItemsToggle(private val selected: Boolean, private val thisBox: BoxScope, private val onUpdate: (Boolean) -> Unit, private val enableColor: Ref.LongRef, private val isDark: Boolean) {

    @Composable
    operator fun invoke(
        thisCard: AnimatedVisibilityScope
    ) {
        // Align is only reachable inside the box scope, hence with(thisBox). The stored long is
        // read as packed colour bits through toULong.
        CustomToggleButton(
            selected = selected,
            modifier = with(thisBox) { Modifier.align(Alignment.CenterEnd) }.padding(5.dp),
            onUpdate = onUpdate,
            enableColor = Color(enableColor.element.toULong()),
            disableColor = if (isDark) Color.Gray
            else Color.LightGray,
            isDark = isDark
        )
    }
}
