package com.velrovan.tsongabiblegoodnews.readingplan_reminder

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_reminder_Entity
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import dagger.hilt.android.AndroidEntryPoint

/**
 * The reminder's action: stores the day's reminder as done and takes the notification away.
 */
@AndroidEntryPoint
class OnCompletedBroadcastReceiver : Hilt_OnCompletedBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val taskInfo = intent.getSerializableExtra("task_info") as? readingplan_reminder_Entity ?: return
        bibleDatabase.getInstance(context).readingplanReminderDao().updatestatus(true, taskInfo.id)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(taskInfo.id)
    }
}
