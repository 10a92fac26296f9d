package com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity

/**
 * Swiping the alarm notification away is handled the same way as pressing Stop.
 */
class NotificationDismissedReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        var alarm_data_info:alarmclockentity = alarmclockentity(0, 234567890, 1, 12, false, "", false, 1, false, false, false, false, false, false, false, false, 1, 0, "", false)
        alarm_data_info = if (Build.VERSION.SDK_INT >= 33) {
            // This key differs from the "alarm_data_info" key that NotificationActionClick reads.
            intent.getSerializableExtra("com.stack.notificationId.datas", alarmclockentity::class.java) ?: alarm_data_info
        } else {
            (intent.getSerializableExtra("com.stack.notificationId.datas") as alarmclockentity?) ?: alarm_data_info
        }
        if (context != null) {
            clickStop(context, alarm_data_info)
        }
    }
}
