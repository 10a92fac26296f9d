/*
 * Cleans up a ringing alarm when the observed lifecycle is destroyed. It clears the alarm's
 * notification flag through the dao, stops the shared vibrator and media player, and cancels the
 * schedule of a non-repeating alarm. All other lifecycle events are ignored.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.dao.alarmclock_dao
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.mediaPlayer_alarm
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.vibrator

import kotlin.jvm.internal.Ref

internal class AlarmTriggerObserver(
    private val alarmData: alarmclockentity?,
    private val databaseHelper: Ref.ObjectRef<alarmclock_dao?>,
    private val mainActivity: MainActivity
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The update is skipped when there is no alarm data or the dao reference holds null.
            alarmData?.let { databaseHelper.element?.whenNotificationTrigger(it.id, false) }

            vibrator?.let {
                if (it.hasVibrator()) {
                    it.cancel()
                }
            }

            // With or without a custom sound, the shared player is stopped only if it is playing.
            if (!alarmData?.alarmSound.isNullOrEmpty()) {
                if (mediaPlayer_alarm.isPlaying()) {
                    mediaPlayer_alarm.stop()
                }
            } else {
                if (mediaPlayer_alarm.isPlaying()) {
                    mediaPlayer_alarm.stop()
                }
            }
            alarmData?.apply {
                // Repeating alarms stay scheduled; only one-shot alarms are cancelled, by their
                // id.
                if (!alarmData.isRepeatEnable) {
                    cancelAlarm(mainActivity, alarmData.id)
                }
            }
        }
    }
}
