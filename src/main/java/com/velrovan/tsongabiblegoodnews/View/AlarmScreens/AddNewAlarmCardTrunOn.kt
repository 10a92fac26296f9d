/*
 * Draws the action bar for the selected alarms as two columns, each an icon over a label, spaced
 * evenly in a 70dp row. It holds no state of its own. Both taps go straight to the caller's
 * callbacks, and the two flags only decide which on/off icon and label to show.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrovan.tsongabiblegoodnews.R

/**
 * Actions for the selected alarms: turn them on or off, and delete them. The on/off icon shows
 * the state of the one selected alarm; with several selected it offers turning them on.
 */
@Composable
fun AddNewAlarmCardTrunOn(
    showTrunOn: Boolean,
    trunOnSelectAlarm: () -> Unit,
    onDeleteSelectedAlarm: () -> Unit,
    selectedAlarmisOn: Boolean,
    isDark: Boolean
) {
    // The label colour follows the dark flag. The icons are drawables and are not tinted.
    val textColor = if (isDark) Color.White else Color.Black
    // The active icon and "Turn off" need both an alarm that is on and showTrunOn false.
    // selectedAlarmisOn true with showTrunOn true still shows the inactive icon and "Turn on".
    val isOn = selectedAlarmisOn && !showTrunOn
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clickable comes before padding, so the 5dp padding lies inside the tap area of the icon
        // and label.
        Column(
            modifier = Modifier.clickable(onClick = trunOnSelectAlarm).padding(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = if (isOn) R.drawable.turn_on_active_alarm else R.drawable.turn_on_inactive_alarm),
                contentDescription = null,
                modifier = Modifier.size(30.dp)
            )
            Text(text = if (isOn) "Turn off" else "Turn on", color = textColor, fontSize = 12.sp)
        }
        // Delete has a fixed icon and label, and the same tap area as the toggle.
        Column(
            modifier = Modifier.clickable(onClick = onDeleteSelectedAlarm).padding(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.alarm_deleteicon),
                contentDescription = null,
                modifier = Modifier.size(30.dp)
            )
            Text(text = "Delete", color = textColor, fontSize = 12.sp)
        }
    }
}
