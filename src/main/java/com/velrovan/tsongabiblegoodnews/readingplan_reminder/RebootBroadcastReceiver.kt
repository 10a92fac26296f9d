/*
 * Sets the reading-plan reminder alarms again once the device has booted. It asks the reminder DAO
 * for the reminders that getActiveAlarms returns for the current time. Each one gets an
 * alarm-clock alarm that broadcasts the reminder row to ReminderAlarmReceiver.
 */
package com.velrovan.tsongabiblegoodnews.readingplan_reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import dagger.hilt.android.AndroidEntryPoint

/**
 * Alarms don't survive a restart: after boot, every reminder still to come is set again, the way
 * setAlarm sets it.
 */
@AndroidEntryPoint
class RebootBroadcastReceiver : Hilt_RebootBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Any other broadcast action leaves the alarms untouched.
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val reminders = bibleDatabase.getInstance(context).readingplanReminderDao()
            .getActiveAlarms(System.currentTimeMillis())
        for (taskInfo in reminders) {
            // The reminder id is the request code, so each reminder gets its own PendingIntent.
            val fire = PendingIntent.getBroadcast(
                context, taskInfo.id,
                Intent(context, ReminderAlarmReceiver::class.java).putExtra("task_info", taskInfo),
                PendingIntent.FLAG_IMMUTABLE
            )
            val show = PendingIntent.getActivity(
                context, taskInfo.id, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
            )
            // setAlarmClock fires at remindertimestamp, and show is what the system opens from the
            // alarm-clock info.
            alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(taskInfo.remindertimestamp, show), fire)
        }
    }
}
