/*
 * Handles the on/off switch of an alarm row; the Boolean argument is ignored and the direction
 * comes from item.isAlarmActive. Switching off stores an inactive copy, clears the alarm's
 * notification, cancels its scheduled alarm and snooze, and stops vibration and playback.
 * Switching on first requires notification permission and then exact-alarm permission, raising a
 * flag for whichever is missing. Only when both are granted does it store an active copy and
 * schedule the next occurrence.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import android.content.Context

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.permisstionask
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.alarm_AlarmUtils
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.mediaPlayer_alarm
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.removeNotification
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.vibrator
import com.velrovan.tsongabiblegoodnews.view.canExactAlarmsBeScheduled
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmclock_viewModel

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

internal class AlarmSwitchPermissionCallback(
    private val item: alarmclockentity,
    private val context: Ref.ObjectRef<Context>,
    private val alarmViewModel: alarmclock_viewModel,
    private val mainActivity: MainActivity,
    private val alarmUtils: alarm_AlarmUtils,
    private val reuestAlarmPermission: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Writing the current time changes screenRefresh on every call, which lets observers of it
        // refresh.
        screenRefresh.value = Calendar.getInstance().timeInMillis
        if (item.isAlarmActive) {
            // Clears any notification posted for this alarm id before the row becomes inactive.
            removeNotification(context.element, item.id)
            // Copy of the item with only isAlarmActive set to false.
            val updatedalarm = alarmclockentity(
                id = item.id,
                timestamp = item.timestamp,
                hour = item.hour,
                minite = item.minite,
                isAlarmActive = false,
                alarmTitle = item.alarmTitle,
                isSnoozeEnable = item.isSnoozeEnable,
                snoozeTime = item.snoozeTime,
                isRepeatEnable = item.isRepeatEnable,
                mon = item.mon,
                tue = item.tue,
                wed = item.wed,
                thu = item.thu,
                fri = item.fri,
                sat = item.sat,
                sun = item.sun,
                empojiIndex = item.empojiIndex,
                setBeforeNotification = item.setBeforeNotification,
                alarmSound = item.alarmSound,
                isVibrationEnable = item.isVibrationEnable,
            )
            alarmViewModel.updateAlarm(updatedalarm)
            System.out.println("Cancel Alarm data " + "")
            // Both the main alarm and any pending snooze for this id are cancelled, so a snoozed
            // alarm does not ring again later.
            cancelAlarm(mainActivity, item.id)
            alarmUtils.cancelSnooze(
                mainActivity,
                item.id
            )
            // The vibrator and media player are shared package-level objects, so they are stopped
            // regardless of which alarm started them.
            if (vibrator != null)
                vibrator?.cancel()
            if (vibrator != null && vibrator!!.hasVibrator())
                vibrator?.cancel()
            if (mediaPlayer_alarm.isPlaying)
                mediaPlayer_alarm.stop()
            if (!updatedalarm.alarmSound.isNullOrEmpty()) {
                if (mediaPlayer_alarm.isPlaying)
                    mediaPlayer_alarm.stop()
            }
        } else {
            // The checks run in order; a missing permission only sets a flag and leaves the row
            // inactive and unscheduled.
            if (!isPostNotificationpermissionEnabledHome(
                    mainActivity
                )
            ) {
                permisstionask.value = true
            } else if (!canExactAlarmsBeScheduled(
                    mainActivity
                )
            ) {
                // Exact alarms are checked only after notifications are allowed, so at most one
                // request flag is raised per tap.
                reuestAlarmPermission.value = true
            } else {
                val currentCalendar = Calendar.getInstance()
                val alarmCalendar = Calendar.getInstance()
                // Today's date with the alarm's hour and minute; the milliseconds are left from
                // the current time.
                alarmCalendar[Calendar.HOUR_OF_DAY] = item.hour
                alarmCalendar[Calendar.MINUTE] = item.minite
                alarmCalendar[Calendar.SECOND] = 0
                // For example, at 08:30 an alarm for 07:00 is in the past and moves to 07:00
                // tomorrow. An alarm for the current minute usually moves too, because its seconds
                // are set to zero.
                if (currentCalendar.timeInMillis > alarmCalendar.timeInMillis) {
                    // The alarm time for today has already passed, so set the alarm for tomorrow
                    alarmCalendar.timeInMillis = alarmCalendar.timeInMillis + TimeUnit.DAYS.toMillis(1)
                } else {
                    // The alarm time is in the future, so set it for today
                    alarmCalendar.timeInMillis
                }
                // Copy with isAlarmActive set to true; it is stored even when setAlarm is skipped
                // below.
                val updatedalarm = alarmclockentity(
                    id = item.id,
                    timestamp = item.timestamp,
                    hour = item.hour,
                    minite = item.minite,
                    isAlarmActive = true,
                    alarmTitle = item.alarmTitle,
                    isSnoozeEnable = item.isSnoozeEnable,
                    snoozeTime = item.snoozeTime,
                    isRepeatEnable = item.isRepeatEnable,
                    mon = item.mon,
                    tue = item.tue,
                    wed = item.wed,
                    thu = item.thu,
                    fri = item.fri,
                    sat = item.sat,
                    sun = item.sun,
                    empojiIndex = item.empojiIndex,
                    setBeforeNotification = item.setBeforeNotification,
                    alarmSound = item.alarmSound,
                    isVibrationEnable = item.isVibrationEnable,

                    )
                alarmViewModel.updateAlarm(updatedalarm)
                // setAlarm runs only when this check for the same hour, minute and id returns
                // false.
                if (!alarmViewModel.isAnyRepeatAlarmisAvilableOntime(
                        on = true,
                        item.hour,
                        item.minite,
                        isalarm = true,
                        item.id
                    )
                ) {
                    // alarmCalendar carries the next occurrence; the repeat flag and the
                    // early-notification minutes are passed alongside it.
                    setAlarm(
                        mainActivity,
                        item.hour,
                        item.minite,
                        context.element,
                        updatedalarm,
                        item.isRepeatEnable,
                        item.setBeforeNotification,
                        alarmCalendar
                    )
                }
                val currenttimeinmilli = Calendar.getInstance()
                currenttimeinmilli[Calendar.HOUR_OF_DAY] = item.hour
                currenttimeinmilli[Calendar.MINUTE] = item.minite - item.setBeforeNotification
            }
        }
    }

}
