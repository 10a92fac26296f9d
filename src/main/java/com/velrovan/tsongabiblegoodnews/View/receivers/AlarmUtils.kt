/*
 * Turns the daily time saved in shared preferences into the next matching moment and schedules one
 * exact RTC_WAKEUP broadcast to AlarmReceiver for it. When an alarm is delivered, AlarmReceiver
 * calls initRepeatingAlarm again with a calendar one day ahead. A chain of single alarms therefore
 * repeats each day.
 */
package com.velrovan.tsongabiblegoodnews.view.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.velrovan.tsongabiblegoodnews.view.canExactAlarmsBeScheduled_
import com.velrovan.tsongabiblegoodnews.view.utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.StringTokenizer
import java.util.concurrent.TimeUnit

/**
 * Schedules the daily alarm that is delivered to [AlarmReceiver].
 */

class AlarmUtils(context: Context) {
    private var mContext: Context = context
    private var alarmMgr: AlarmManager? = null
    /**
     * Request code 100 with FLAG_UPDATE_CURRENT keeps one matching PendingIntent, so scheduling
     * again replaces the earlier alarm instead of adding a second one.
     */
    private var alarmIntent: PendingIntent

    init {
        alarmMgr = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(mContext, AlarmReceiver::class.java)
        alarmIntent =
            PendingIntent.getBroadcast(
                mContext,
                100 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
    }

    fun initRepeatingAlarm(calendar: Calendar, context: Context) {
        // Only the hour and minute of the stored time are used, read in the default time zone, and
        // the date comes from the calendar argument. For example, a stored 07:30 sets the calendar
        // to 07:30:00 on its own day.
        val date = Date(utils.getSharedHelper().getLong(context, utils.aleramTime))
        val formate = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val hours: String = formate.format(date)
        val st = StringTokenizer(hours.toString(), ":")
        val hour = st.nextToken()
        val min = st.nextToken()

        calendar[Calendar.HOUR_OF_DAY] = Integer.parseInt(hour)
        calendar[Calendar.MINUTE] = Integer.parseInt(min)
        calendar[Calendar.SECOND] = 0

        val cal = Calendar.getInstance()
        var currentTime = cal.timeInMillis
        var scheduledTime = calendar.timeInMillis

        // A time that has already passed moves one day on. Called at 09:00 with today's date and a
        // 07:30 setting, the alarm fires at 07:30 tomorrow.
        if (currentTime > scheduledTime) {
            scheduledTime += TimeUnit.DAYS.toMillis(1)
        } else {
            scheduledTime = calendar.timeInMillis
        }
        // Without exact-alarm permission nothing is scheduled.
        if (canExactAlarmsBeScheduled_(context)) {
            // ...use setExact...
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                alarmMgr?.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, scheduledTime, alarmIntent
                )
            } else {
                alarmMgr?.setExact(
                    AlarmManager.RTC_WAKEUP, scheduledTime, alarmIntent
                )
            }
        }

        println("alarm set at $scheduledTime")
    }

}
