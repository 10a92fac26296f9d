/*
 * Turns a fired reminder alarm into a notification. It reads the reminder row from the "task_info"
 * extra, makes sure the channel exists and posts a notification. Tapping it opens MainActivity,
 * and its action button hands the same row to OnCompletedBroadcastReceiver. The notification id is
 * the reminder id, which is the id OnCompletedBroadcastReceiver cancels.
 */
package com.velrovan.tsongabiblegoodnews.readingplan_reminder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_reminder_Entity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fires at the reminder time of one plan day (set by setAlarm with the day's row as "task_info")
 * and shows the reminder; its action marks the reminder done through OnCompletedBroadcastReceiver.
 */
@AndroidEntryPoint
class ReminderAlarmReceiver : Hilt_ReminderAlarmReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Without a readable "task_info" extra, nothing is shown.
        val taskInfo = intent.getSerializableExtra("task_info") as? readingplan_reminder_Entity ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android 8.0 (API 26) on, and creating the channel
        // again with the same id keeps the existing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.reading_plan), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val open = PendingIntent.getActivity(
            context, taskInfo.id, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        // The same reminder id is the request code here as for the open intent; the two differ in
        // type, since one is a broadcast and the other an activity.
        val done = PendingIntent.getBroadcast(
            context, taskInfo.id,
            Intent(context, OnCompletedBroadcastReceiver::class.java).putExtra("task_info", taskInfo),
            PendingIntent.FLAG_IMMUTABLE
        )
        // planday is the zero-based day of the plan
        val day = (taskInfo.planday?.toIntOrNull() ?: 0) + 1
        // With planday "4" and totalplanday 30, the text reads day 5 / 30; a null or non-number
        // planday shows day 1.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.reading_plan)
            .setContentTitle(taskInfo.planName)
            .setContentText("${context.getString(R.string.day)} $day / ${taskInfo.totalplanday}")
            .setContentIntent(open)
            .addAction(0, context.getString(R.string.mark_as_read), done)
            .setAutoCancel(true)
            .build()
        // Posting again with the same reminder id replaces the earlier notification for that
        // reminder.
        manager.notify(taskInfo.id, notification)
    }

    companion object {
        /**
         * Changing this id creates a new channel, and settings made on the old channel no longer
         * apply.
         */
        const val CHANNEL_ID = "reading_plan_reminder"
    }
}
