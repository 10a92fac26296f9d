/*
 * Builds the Stop action intent for an alarm notification and a timestamp one day back.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity

import java.util.Calendar

fun stopPendingIndex(name: String, context: Context,alarmclockentitys:alarmclockentity): PendingIntent{
    val stopIntent = Intent(context, NotificationActionClick::class.java)
    stopIntent.putExtra("alarm_data_info",alarmclockentitys)
    stopIntent.action = "Stop"
    // Using the alarm id as request code gives each alarm its own PendingIntent, and
    // FLAG_UPDATE_CURRENT puts the new record extra on one that already exists.
    return PendingIntent.getBroadcast(context, alarmclockentitys.id, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}

fun previousdaytimestamp_remove(): Long {

    val calendar = Calendar.getInstance()

    calendar.add(Calendar.DATE, -1)

    return calendar.timeInMillis
}
