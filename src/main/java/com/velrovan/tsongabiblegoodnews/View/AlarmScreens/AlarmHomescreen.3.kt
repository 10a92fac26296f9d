package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Card that switches between the add-new action and the actions for the selected alarm.
@Composable
fun AddNewAlarmCard(
    modifier: Modifier,
    theme: Color,
    addnewOnClick: () -> Unit,
    visible: Boolean,
    onDeleteSelectedAlarm: () -> Unit,
    trunOnSelectAlarm : () -> Unit,
    showTrunOn : Boolean,
    selectedAlarmisOn :Boolean,
    isDark: Boolean
) {
    // The Card stacks its children, so both panels overlap while one fades out and the other fades
    // in.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(70.dp),
        backgroundColor = if (isDark) Color(
            android.graphics.Color.parseColor("#454545")
        ) else Color.White,
        elevation = 0.dp
    ) {
        // Taps call addnewOnClick only while visible is true, so a tap can't start a new alarm
        // while the selected-alarm actions are shown.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = visible,
                    onClick = addnewOnClick
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
        }
        // Shown only while visible is false, so exactly one of the two panels is on screen at a
        // time. This panel enters from and leaves toward 400 px above, over 1000 ms.
        AnimatedVisibility(
            visible = !visible,
            enter = fadeIn() + slideInVertically(
                animationSpec = tween(durationMillis = 1000),
                initialOffsetY = { -400 }
            ),
            exit = fadeOut() + slideOutVertically(
                animationSpec = tween(durationMillis = 1000),
                targetOffsetY = { -400 })

        ) {
            AddNewAlarmCardTrunOn(showTrunOn,trunOnSelectAlarm,onDeleteSelectedAlarm, selectedAlarmisOn = selectedAlarmisOn, isDark = isDark)
        }
        // Uses the same 1000 ms timing as the panel above but moves 400 px below, so during a swap
        // the panels slide in opposite directions.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn() + slideInVertically(
                animationSpec = tween(durationMillis = 1000),
                initialOffsetY = { 400 }
            ),
            exit = fadeOut() + slideOutVertically(
                animationSpec = tween(durationMillis = 1000),
                targetOffsetY = { 400 })
        ) {
            AddNewAlarmCardContent(addnewOnClick, theme, isDark = isDark)
        }
    }

}
