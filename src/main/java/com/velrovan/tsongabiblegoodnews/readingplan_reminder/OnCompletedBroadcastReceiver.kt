package com.velrovan.tsongabiblegoodnews.readingplan_reminder

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_reminder_Entity
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import dagger.hilt.android.AndroidEntryPoint

/**
 * The reminder's action: marks the readings of the reminder's day as read, stores the reminder as
 * done and takes the notification away.
 */
@AndroidEntryPoint
class OnCompletedBroadcastReceiver : Hilt_OnCompletedBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val taskInfo = intent.getSerializableExtra("task_info") as? readingplan_reminder_Entity ?: return
        val database = bibleDatabase.getInstance(context)
        // the reminder's day is zero-based, the plan's days start at 1
        val day = (taskInfo.planday?.toIntOrNull() ?: 0) + 1
        database.readingplansDaysdetailsDao().getAllplans()
            .filter { it.active_plan == 1 && it.planId == taskInfo.planid && it.planday == day }
            .forEach { database.readingplansDaysdetailsDao().updateReadActivity(it.planId, day, it.booknum, it.chapternum, it.versenum) }
        database.readingplanReminderDao().updatestatus(true, taskInfo.id)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(taskInfo.id)
    }
}
