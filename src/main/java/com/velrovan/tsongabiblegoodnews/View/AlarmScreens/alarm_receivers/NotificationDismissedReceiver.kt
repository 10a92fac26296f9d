/*
 * Builds the PendingIntents an alarm notification uses for its actions, and receives the broadcast
 * sent when that notification is dismissed. makePendingIntent targets NotificationActionClick with
 * the action "Snooze". createOnDismissedIntent targets NotificationDismissedReceiver. Both carry
 * the alarm entity as a Serializable extra, and the receiver reads it back under the same key and
 * hands it to clickStop.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import java.io.Serializable
import android.content.BroadcastReceiver
import android.os.Build

fun makePendingIntent(
    name: String?,
    context: Context,
    alarmclockentitys: alarmclockentity,
): PendingIntent? {
    val intent = Intent(context, NotificationActionClick::class.java)
    intent.putExtra("alarm_data_info", alarmclockentitys as Serializable)
    intent.action = "Snooze"

    // The request code is the alarm id, so each alarm gets its own PendingIntent, and
    // FLAG_UPDATE_CURRENT makes a second call for the same id replace the stored extras. The two
    // flags are separate bits, so adding them equals a bitwise or.
    return PendingIntent.getBroadcast(
        context, alarmclockentitys.id, intent, PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
    )
}

fun createOnDismissedIntent(
    context: Context,
    notificationId: Int,
    alarmdata: alarmclockentity,
): PendingIntent? {
    val intent = Intent(context, NotificationDismissedReceiver::class.java)
    intent.putExtra("com.stack.notificationId", notificationId)
    intent.putExtra("com.stack.notificationId.datas", alarmdata as Serializable)

    // The request code is notificationId, and FLAG_ONE_SHOT lets this PendingIntent be sent only
    // once.
    return PendingIntent.getBroadcast(
        context.applicationContext,
        notificationId,
        intent,
        PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_MUTABLE
    )
}


class NotificationDismissedReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        var alarm_data_info:alarmclockentity = alarmclockentity(0, 234567890, 1, 12, false, "", false, 1, false, false, false, false, false, false, false, false, 1, 0, "", false)
        // API 33 added the typed getSerializableExtra. Either branch keeps the default entity
        // above when the extra is absent.
        alarm_data_info = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("com.stack.notificationId.datas", alarmclockentity::class.java) ?: alarm_data_info
        } else {
            (intent.getSerializableExtra("com.stack.notificationId.datas") as alarmclockentity?) ?: alarm_data_info
        }
        if (context != null) {
            clickStop(context, alarm_data_info)
        }
    }
}
