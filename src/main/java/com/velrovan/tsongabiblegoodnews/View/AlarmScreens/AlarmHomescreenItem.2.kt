/*
 * Renders one alarm row of a lazy list. It reads the alarm at the given index, builds a repeat-day
 * label, and passes both to AlarmItems with callback objects for the switch, click, long press and
 * selection toggle. Delete-selection state comes from the shared mutiSelectAndDeleteAlarm set,
 * which is keyed by alarm timestamp.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.alarm_AlarmUtils
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmclock_viewModel

import kotlin.jvm.internal.Ref

class AlarmHomescreenItem(
    private val items: List<alarmclockentity>,
    private val mainActivity: MainActivity,
    private val isDark: Boolean,
    private val context: Ref.ObjectRef<Context>,
    private val alarmViewModel: alarmclock_viewModel,
    private val alarmUtils: alarm_AlarmUtils,
    private val requestAlarmPermission: MutableState<Boolean>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the list lookup throws.
        val item = items[index]

        // Only all seven days give "Everyday". For example, mon, wed and fri yield "Mon, Wed,
        // Fri", and no days set yields an empty label.
        val dayText = if (item.mon && item.tue && item.wed && item.thu && item.fri && item.sat && item.sun) {
            "Everyday"
        } else {
            buildString {
                if (item.mon) append("Mon, ")
                if (item.tue) append("Tue, ")
                if (item.wed) append("Wed, ")
                if (item.thu) append("Thu, ")
                if (item.fri) append("Fri, ")
                if (item.sat) append("Sat, ")
                if (item.sun) append("Sun, ")
                // Remove trailing comma and space
                if (isNotEmpty()) setLength(length - 2)
            }
        }

        AlarmItems(
            AlarmTime = item.timestamp,
            title = item.alarmTitle,
            selected = item.isAlarmActive,
            onUpdate = AlarmSwitchPermissionCallback(item, context, alarmViewModel, mainActivity, alarmUtils, requestAlarmPermission),
            mainActivity,
            itemOnClick = AlarmItemClickAction(alarmViewModel, item, navController),
            onLongPress = remember(item) { AlarmSelectItemAction(item) },
            isSelectForDelete = mutiSelectAndDeleteAlarm.contains(item.timestamp),
            radioButtonOnClick = remember(item) { AlarmToggleSelectionAction(item) },
            showRadioButton = (mutiSelectAndDeleteAlarm.isNullOrEmpty()),
            repeatDays = dayText,
            isDark
        )
    }
}
