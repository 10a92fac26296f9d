/*
 * Reschedules a repeating alarm for the next day at its stored hour and minute.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers

import android.content.Context

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.cancelAlarm

import java.text.SimpleDateFormat
import java.util.Calendar

fun resetRepeatAlarm(mainActivity: Context, alarmData: alarmclockentity) {

    val utils = alarm_AlarmUtils(mainActivity)

    // Cancels the current schedule for this id before setting the new one.
    cancelAlarm(mainActivity, alarmData.id)

    val formatHour = SimpleDateFormat("HH")
    val formatminute = SimpleDateFormat("mm")

    val date = alarmData.timestamp

    //getting hour and minute value
    val hour = formatHour.format(date)
    val minute = formatminute.format(date)


    val calendar: Calendar = Calendar.getInstance()
    // Tomorrow at the stored time with seconds zeroed: a 07:30 record on the 31st becomes 07:30:00
    // on the 1st of the next month, since Calendar rolls the day over.
    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1)
    calendar.set(Calendar.HOUR_OF_DAY, hour.toInt())
    calendar.set(Calendar.MINUTE, minute.toInt())
    calendar.set(Calendar.SECOND, 0)


    println("Reset time " + calendar.timeInMillis)

    utils.initRepeatingAlarm(
        calendar,
        mainActivity,
        alarmData
    )

}
