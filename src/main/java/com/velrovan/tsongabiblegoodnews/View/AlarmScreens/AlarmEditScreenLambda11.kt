/*
 * Fills the snooze dropdown with one menu item per snooze time. Choosing an item stores that time
 * in both snooze fields, saves them through the view model under dbname, and then flips the snooze
 * flag and the dropdown flag.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrovan.tsongabiblegoodnews.view.utils

internal val AlarmEditScreenLambda11: @Composable ColumnScope.() -> Unit = {
    for (i in 1 until listofSnoozeTime.size) {
        DropdownMenuItem(

            onClick = remember(
                i
            ) {
                {
                    // Both fields get the same text, and toInt below needs it to be a whole number
                    // or it throws NumberFormatException.
                    snoozebutton = listofSnoozeTime[i]
                    snoozetimeselect = listofSnoozeTime[i]
                    viewModel.updatedataforsnooze(
                        dbname = dbname,
                        snoozebutton = snoozebutton.toInt(),
                        snoozetime = snoozetimeselect.toInt(),
                    )
                    // This flag sets the colour of the selected-time text, black when true and
                    // grey when false.
                    snoozeDoggle.value = !snoozeDoggle.value
                    // The flag is toggled rather than set false, so a click made while the menu is
                    // open closes it.
                    snoozeDoggle_dropDown.value = !snoozeDoggle_dropDown.value
                }
            },
            interactionSource = MutableInteractionSource(),

            content = {
                androidx.compose.material.Text(
                    text = listofSnoozeTime[i],
                    fontSize = utils.fotnsizeSmall.sp,
                    color = Color.Black,
                    modifier = Modifier.padding(4.dp)
                )

            }
        )
    }
}
