package com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity

import java.io.Serializable

/**
 * Each alarm gets its own broadcast, keyed by its id as the request code. FLAG_UPDATE_CURRENT
 * replaces the extras on an existing broadcast with the same id and action.
 */
fun makePendingIntent(
    name: String?,
    context: Context,
    alarmclockentitys: alarmclockentity,
): PendingIntent? {
    val intent = Intent(context, NotificationActionClick::class.java)
    intent.putExtra("alarm_data_info", alarmclockentitys as Serializable)
    intent.action = "Snooze"

    return PendingIntent.getBroadcast(
        context, alarmclockentitys.id, intent, PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * Keyed by notificationId. FLAG_ONE_SHOT lets this broadcast be sent only once.
 */
fun createOnDismissedIntent(
    context: Context,
    notificationId: Int,
    alarmdata: alarmclockentity,
): PendingIntent? {
    val intent = Intent(context, NotificationDismissedReceiver::class.java)
    intent.putExtra("com.stack.notificationId", notificationId)
    intent.putExtra("com.stack.notificationId.datas", alarmdata as Serializable)

    return PendingIntent.getBroadcast(
        context.applicationContext,
        notificationId,
        intent,
        PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_MUTABLE
    )
}
