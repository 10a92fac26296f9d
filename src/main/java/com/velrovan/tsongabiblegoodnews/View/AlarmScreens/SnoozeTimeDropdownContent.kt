/*
 * Shows the chosen snooze time as text, for example "5 min" when snoozetimeselect is 5, and hosts
 * a dropdown menu in an exposed dropdown box. The text is black while snoozeDoggle is true and
 * light grey otherwise. The menu opens from snoozeDoggle_dropDown, is shifted 50 dp right and
 * closes through SnoozeDropdownDismiss.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The opt-in is needed because ExposedDropdownMenuBoxScope is an experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
internal val SnoozeTimeDropdownContent: @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
    Text(
        text = "$snoozetimeselect min",
        color = if (snoozeDoggle.value) Color.Black else Color(0XffE6E6E6),
        fontSize = 15.sp,
        fontWeight = FontWeight(400)
    )

    DropdownMenu(
        expanded = snoozeDoggle_dropDown.value,
        onDismissRequest = SnoozeDropdownDismiss,
        offset = DpOffset(50.dp, 0.dp),
        content = AlarmEditScreenSingletons.lambda1
    )

}
