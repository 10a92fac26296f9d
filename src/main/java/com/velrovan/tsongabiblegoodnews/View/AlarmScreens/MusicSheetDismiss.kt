/*
 * Sets `musicSheetOpen` to false. It sets `alarmtoneDoggle` true only when `userSelectedUri` is
 * not empty, and it stops the shared alarm player if it is playing.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.mediaPlayer_alarm

internal object MusicSheetDismiss : Function0<Unit> {
    override fun invoke() {
        musicSheetOpen = false
        alarmtoneDoggle.value = userSelectedUri != ""
        if (mediaPlayer_alarm.isPlaying) {
            mediaPlayer_alarm.stop()
        }
    }
}
