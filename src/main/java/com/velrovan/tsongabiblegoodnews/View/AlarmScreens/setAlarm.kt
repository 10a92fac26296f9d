package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import android.content.Context
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.alarm_AlarmUtils
import com.velrovan.tsongabiblegoodnews.view.canExactAlarmsBeScheduled
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmclock_viewModel
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Schedules the alarm for the time in calendar. A repeating alarm is scheduled for its next time
 * as well; alarm_AlarmReceiver rings it only on its days and re-arms it for the next day.
 */
fun setAlarm(
    mainActivity: MainActivity,
    hour: Int,
    minite: Int,
    context: Context,
    alarmdata: alarmclockentity,
    isRepeatEnable: Boolean,
    setBeforeNotification: Int,
    calendar: Calendar
) {
    calendar[Calendar.HOUR_OF_DAY] = hour
    calendar[Calendar.MINUTE] = minite
    calendar[Calendar.SECOND] = 0
    alarm_AlarmUtils(context).initRepeatingAlarm(calendar, context, alarmdata)
}

/**
 * Schedules every active alarm again for its next time (used once the exact-alarm permission is
 * there); without the permission nothing is scheduled.
 */
fun checAndcancel_Or_rescheduleAlarms(model: alarmclock_viewModel, activity: MainActivity) {
    if (!canExactAlarmsBeScheduled(activity)) return
    for (alarm in model.getActiveAlarms(true)) {
        cancelAlarm(activity, alarm.id)
        val now = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = alarm.hour
        calendar[Calendar.MINUTE] = alarm.minite
        calendar[Calendar.SECOND] = 0
        if (now.timeInMillis > calendar.timeInMillis) {
            calendar.timeInMillis = calendar.timeInMillis + TimeUnit.DAYS.toMillis(1)
        }
        setAlarm(activity, alarm.hour, alarm.minite, activity, alarm, alarm.isRepeatEnable,
            alarm.setBeforeNotification, calendar)
    }
}
