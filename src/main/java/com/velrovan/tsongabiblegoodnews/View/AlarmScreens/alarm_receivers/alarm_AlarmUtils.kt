/*
 * Schedules alarm-clock broadcasts to alarm_AlarmReceiver through the AlarmManager fetched once
 * when the class is built. Each method packs the alarm entity and its id into an Intent, then
 * wraps it in a PendingIntent whose request code is the alarm id. Scheduling, snoozing and
 * cancelling the same id therefore all act on one PendingIntent, and a newer booking replaces an
 * older one. The Calendar passed in is trimmed to whole minutes before use. One-shot exact alarms
 * go through initRepeatingAlarm and snoozeAlarm, and daily repeats through repeatAlarmenable and
 * AgainRepeatAlarm; snoozeAlarm also rewrites the stored row through the Room DAO before booking.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.dao.alarmclock_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.cancelAlarm
import com.velrovan.tsongabiblegoodnews.view.canExactAlarmsBeScheduled_

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.StringTokenizer

/**
 * mContext is used only to fetch the AlarmManager; each method takes its own Context for building
 * intents.
 */
class alarm_AlarmUtils(private var mContext: Context) {

    /**
     * Set in init; every scheduling call below goes through ?. so a null manager makes scheduling
     * a silent no-op.
     */
    var alarmMgr: AlarmManager? = null

    init {
        val token = (0..10).random()
         alarmMgr = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }


    /**
     * Books one exact, non-repeating wake-up at the calendar's hour and minute; the calendar is
     * changed in place.
     */
    fun initRepeatingAlarm(calendar: Calendar, mainActivity: Context, alarmdata: alarmclockentity) {

        val intent = Intent(mainActivity, alarm_AlarmReceiver::class.java) // put extras if want to retrieve in broadcast receiver

        // The cast throws ClassCastException unless alarmclockentity implements Serializable.
        intent.putExtra("alarm_data_info", alarmdata as Serializable)
        intent.putExtra("idAlarm", alarmdata.id)
        // Stored as an extra, not through setAction, so it plays no part in PendingIntent
        // matching.
        intent.putExtra("action", "com.velrovan.tsongabiblegoodnews")
        intent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP)

       // FLAG_UPDATE_CURRENT on the PendingIntent below refreshes the extras of an existing one
       // with the same request code, so the receiver always gets the latest entity.
       println("AlarmCancel Attempting to cancel alarm with ID: " +alarmdata.id)
        // now create pending intent
        val pendingInt = PendingIntent.getBroadcast(
            mainActivity,
            alarmdata.id,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )


        println("alarmdatavalue "+alarmdata)

        // Round-trips the time through an HH:mm string to zero the seconds, e.g. 07:05:42 becomes
        // 07:05:00 on the same date.
        val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val currentDate: String = sdf.format(Date(calendar.timeInMillis))
        val st = StringTokenizer(currentDate.toString(), ":")
        val hours: String = st.nextToken()
        val minutes: String = st.nextToken()
        calendar[Calendar.HOUR_OF_DAY] = Integer.parseInt(hours)
        calendar[Calendar.MINUTE] = Integer.parseInt(minutes)
        calendar[Calendar.SECOND] = 0


        // When exact alarms are not permitted, nothing is booked and the method returns without
        // signalling it.
        if (canExactAlarmsBeScheduled_(mainActivity)) {
            // can schedule exact alarms

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // setExactAndAllowWhileIdle lets the alarm fire even while the device is idle
                    // in Doze.
                    alarmMgr?.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        pendingInt
                    )

                } else {
                    // Below O setExact is used, which the system does not batch.
                    alarmMgr?.setExact(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        pendingInt
                    )
                }

        }

    }




    /**
     * calendar holds the snooze time and alarmdata the alarm being snoozed; the calendar is
     * changed in place.
     */
    fun snoozeAlarm(calendar:Calendar,mainActivity: Context,alarmdata: alarmclockentity){

        // The DAO calls below are plain, non-suspending calls, so they block the calling thread.
        val alarmclockDao: alarmclock_dao = bibleDatabase.getInstance(mainActivity).alarmclockDao()

        val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val currentDate: String = sdf.format(Date(calendar.timeInMillis))
        val st = StringTokenizer(currentDate.toString(), ":")
        val hours = st.nextToken()
        val minutes = st.nextToken()
        calendar[Calendar.HOUR_OF_DAY] = Integer.parseInt(hours)
        calendar[Calendar.MINUTE] = Integer.parseInt(minutes)
        calendar[Calendar.SECOND] = 0


        // Copy of the alarm carrying the snooze time, handed to the receiver
        val snoozeAlarmData = alarmclockentity(alarmdata.id,calendar.timeInMillis,alarmdata.hour,alarmdata.minite,
            alarmdata.isAlarmActive,alarmdata.alarmTitle,alarmdata.isSnoozeEnable,alarmdata.snoozeTime,
            alarmdata.isRepeatEnable,alarmdata.mon,alarmdata.tue,alarmdata.wed,
            alarmdata.thu,alarmdata.fri,alarmdata.sat,alarmdata.sun,alarmdata.empojiIndex,
            alarmdata.setBeforeNotification,alarmdata.alarmSound,alarmdata.isVibrationEnable)



        // The stored row supplies the timestamp that stays in the database, and only hour and
        // minute take the snooze time. For example, an alarm saved at 07:00 and snoozed to 07:10
        // is saved with hour 7, minute 10 and its old timestamp, while the receiver gets
        // snoozeAlarmData carrying the 07:10 timestamp.
        val getalarmclockdata = alarmclockDao.getDetailsById(alarmdata.id)

        val timestateSnooze = alarmclockentity(alarmdata.id,getalarmclockdata.timestamp,hours.toInt(),minutes.toInt(),
            alarmdata.isAlarmActive,alarmdata.alarmTitle,alarmdata.isSnoozeEnable,alarmdata.snoozeTime,
            alarmdata.isRepeatEnable,alarmdata.mon,alarmdata.tue,alarmdata.wed,
            alarmdata.thu,alarmdata.fri,alarmdata.sat,alarmdata.sun,alarmdata.empojiIndex,
            alarmdata.setBeforeNotification,alarmdata.alarmSound,alarmdata.isVibrationEnable)


        println("timestateSnooze "+timestateSnooze + " "+hours +" "+minutes)

        // The update comes before the queries below so that they see the new hour and minute.
        alarmclockDao.updateAlarm( timestateSnooze)

        var ActiveListSnooze = alarmclockDao.getActiveAlarmList(true)
        println("ActiveListSnooze "+ActiveListSnooze)

        calendar[Calendar.HOUR_OF_DAY] = Integer.parseInt(hours)
        calendar[Calendar.MINUTE] = Integer.parseInt(minutes)
        calendar[Calendar.SECOND] = 0



        // This is the same request code as the original booking, and AlarmManager drops an earlier
        // alarm for an equal PendingIntent, so the snooze replaces whatever was pending for this
        // id, a daily repeat included.
        val requestCodes = ( alarmdata.id)

        val alarmIntents = Intent(mainActivity, alarm_AlarmReceiver::class.java)

        alarmIntents.putExtra("alarm_data_info", snoozeAlarmData as Serializable)
        alarmIntents.putExtra("idAlarm",alarmdata.id)
        alarmIntents.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pending = PendingIntent.getBroadcast(
            mainActivity,
            requestCodes,
            alarmIntents,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        println("clickStopSnooze" +" Snooze Time "+ calendar.timeInMillis +" "+hours+" "+minutes+" "+ snoozeAlarmData)


        val getSameTypeTime =
            alarmclockDao.getSameTypeData1(true, Integer.parseInt(hours),
                Integer.parseInt(minutes), snoozeAlarmData.id)


        // The snooze is booked only when the query returns null or an empty list; any match sends
        // the id to cancelAlarm instead, and no snooze is set.
        if (getSameTypeTime == null || getSameTypeTime.isEmpty()) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    alarmMgr?.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pending)

                } else {
                    alarmMgr?.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pending)
                }

        } else {

            cancelAlarm(mainActivity,alarmdata.id)
        }

    }

    /**
     * Cancels the snooze that snoozeAlarm booked under the alarm id as request code. Extras take
     * no part in PendingIntent matching, so only the code and the receiver class must agree.
     */
    fun cancelSnooze(context: Context,id:Int){
        // This fetches its own AlarmManager from the given context and does not use alarmMgr.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(context, alarm_AlarmReceiver::class.java)

        val requestCode = (id)

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        alarmManager.cancel(pendingIntent)
    }

    /**
     * Books a daily repeat starting at the calendar's trimmed time. setRepeating is inexact on API
     * 19 and newer, so the system may shift delivery.
     */
    fun repeatAlarmenable(calendar: Calendar, mainActivity: Context, alarmdata: alarmclockentity){


        val requestCodes = (alarmdata.id)
        val alarmIntent = Intent(mainActivity, alarm_AlarmReceiver::class.java)


        alarmIntent.putExtra("alarm_data_info", alarmdata as Serializable)
        alarmIntent.putExtra("idAlarm",alarmdata.id)
        alarmIntent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pendingInt = PendingIntent.getBroadcast(
            mainActivity,
            requestCodes,
            alarmIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val currentDate: String = sdf.format(Date(calendar.timeInMillis))
        val st = StringTokenizer(currentDate.toString(), ":")
        val hours: String = st.nextToken()
        val minutes: String = st.nextToken()
        calendar[Calendar.HOUR_OF_DAY] = Integer.parseInt(hours)
        calendar[Calendar.MINUTE] = Integer.parseInt(minutes)
        calendar[Calendar.SECOND] = 0

        // There is no check against the current time; a start that has already passed goes to
        // setRepeating as is.
        var SetDay = calendar.timeInMillis


        println("Repeating Alarm Set ResEt $SetDay")

        alarmMgr?.setRepeating(
            AlarmManager.RTC_WAKEUP,
            SetDay,
           AlarmManager.INTERVAL_DAY,
            pendingInt)

    }

    /**
     * Same daily booking as repeatAlarmenable, but startUpTime is used as given, in wall-clock
     * epoch milliseconds for RTC_WAKEUP, with no trimming of seconds.
     */
    fun AgainRepeatAlarm(mainActivity: Context, alarmdata: alarmclockentity, startUpTime: Long){

        val alarmIntent = Intent(mainActivity, alarm_AlarmReceiver::class.java)

        alarmIntent.putExtra("alarm_data_info", alarmdata as Serializable)
        alarmIntent.putExtra("idAlarm",alarmdata.id)
        alarmIntent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pendingInt = PendingIntent.getBroadcast(
            mainActivity,
            alarmdata.id,
            alarmIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        alarmMgr?.setRepeating(
            AlarmManager.RTC_WAKEUP,
            startUpTime,
            AlarmManager.INTERVAL_DAY,
            pendingInt)
    }

}
