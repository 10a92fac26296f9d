/*
 * Receives notification button taps, reads the alarm record from the intent and sends Snooze to
 * clickSnooze and Stop to clickStop; other actions and a null context do nothing.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity

class NotificationActionClick : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        // Placeholder record used when the intent carries none, so the handlers always get a
        // non-null record.
        var alarm_data_info:alarmclockentity = alarmclockentity(0, 234567890, 1, 12, false, "", false, 1, false,false, false, false, false, false, false, false, 1, 0, "", false)

        // API 33 and up uses the typed getSerializableExtra; older versions cast the untyped
        // result.
        alarm_data_info = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("alarm_data_info", alarmclockentity::class.java)
                ?: alarm_data_info
        } else {
            (intent?.getSerializableExtra("alarm_data_info") as alarmclockentity?) ?: alarm_data_info
        }

        println("IntentEvent ${intent?.action}")

        when (intent?.action) {
            "Snooze" -> {
                if (context != null) {
                    clickSnooze(context,alarm_data_info)
                }
            }
            "Stop" -> {
                if (context != null) {
                    clickStop(context,alarm_data_info)
                }
            }
        }
    }

}
