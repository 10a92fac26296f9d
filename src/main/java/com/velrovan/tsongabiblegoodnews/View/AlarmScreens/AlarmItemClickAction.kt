/*
 * Handles a tap on an alarm row in one of two modes. With no multi-selection active, it copies the
 * alarm's fields into package-level edit state and then navigates to the edit screen. That state
 * covers the title, sound, time indexes, toggles and weekdays, plus the ids of every alarm sharing
 * its timestamp. While a selection exists, it instead toggles the alarm's id and timestamp in the
 * two selection lists.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmclock_viewModel

import java.text.SimpleDateFormat
import java.util.Locale

internal class AlarmItemClickAction(
    private val alarmViewModel: alarmclock_viewModel,
    private val item: alarmclockentity,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // A null or empty timestamp selection means selection mode is off, so the tap opens the
        // editor.
        if (mutiSelectAndDeleteAlarm == null || mutiSelectAndDeleteAlarm.isEmpty()) {
            // Cleared first so ids from an earlier edit do not remain alongside this alarm's ids.
            idsList.clear()
            val simpleDateFormat = SimpleDateFormat("a", Locale.ENGLISH)
            val simpleDateFormat1hours = SimpleDateFormat("hh")
            val simpleDateFormat2mints = SimpleDateFormat("mm")
            // Every alarm stored with this timestamp contributes its id to idsList.
            val reapettedAlarms = alarmViewModel
                .getAllReapeatTimeStamp(item.timestamp)
            val ids = reapettedAlarms.map { it.id }
            idsList.addAll(ids)
            alarmTitle = item.alarmTitle
            userSelectedUri = item.alarmSound
            // The start indexes are zero-based and "hh" yields 1–12. For example, 07:05 gives hour
            // index 6 and minute index 5.
            hourStartIndex = Integer.parseInt(simpleDateFormat1hours.format(item.timestamp)) - 1
            minitesStartIndex = Integer.parseInt(simpleDateFormat2mints.format(item.timestamp))
            // True for AM; with the English locale the marker is AM or PM.
            selectAm_Pm.value =
                simpleDateFormat.format(item.timestamp).uppercase(Locale.ROOT) == "AM"
            snoozeDoggle.value = item.isSnoozeEnable
            alarmtoneDoggle.value = item.alarmSound != ""
            vibrationtoneDoggle.value = item.isVibrationEnable
            repeatDoggle.value = item.isRepeatEnable
            setbeforeAlarmDoggle.value = item.setBeforeNotification != 0
            snoozetimeselect = item.snoozeTime
            // Zero means no early notification, so the editor preset falls back to 5.
            notificationTimeSelect = if(item.setBeforeNotification==0) 5 else item.setBeforeNotification
            hours_Time = Integer.parseInt(simpleDateFormat1hours.format(item.timestamp))
            minites_Time = Integer.parseInt(simpleDateFormat2mints.format(item.timestamp))
            // Index 0 is Monday through index 6, which is Sunday.
            dayList[0].enable = item.mon
            dayList[1].enable = item.tue
            dayList[2].enable = item.wed
            dayList[3].enable = item.thu
            dayList[4].enable = item.fri
            dayList[5].enable = item.sat
            dayList[6].enable = item.sun
            navController.navigate(Screen.alarmEditScreen.route)
        } else {
            // The id and the timestamp are toggled separately, each added when absent and removed
            // when present.
            if(!mutiSelectAndDeleteAlarmId.contains(item.id)) {
                mutiSelectAndDeleteAlarmId.add(item.id)
            }else{
                mutiSelectAndDeleteAlarmId.remove(item.id)
            }
            if(!mutiSelectAndDeleteAlarm.contains(item.timestamp)){
                mutiSelectAndDeleteAlarm.add(item.timestamp)
            }else{
                mutiSelectAndDeleteAlarm.remove(item.timestamp)
            }
        }

    }

}
