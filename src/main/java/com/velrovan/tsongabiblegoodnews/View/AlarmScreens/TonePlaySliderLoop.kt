/*
 * Loops until its coroutine is cancelled. Every 10 ms it copies the shared player's position, and
 * at the start its duration, into slider state. utils.exoPlayer must stay non-null throughout.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlinx.coroutines.delay

// Polls the player every 10 ms to keep the slider position and duration in sync.
suspend fun tonePlaySliderLoop(totalDuration: MutableState<Long>, tonePosition: MutableState<Int>) {
        while (true) {
            // The duration is read only while the position is zero or less.
            if (utils.exoPlayer!!.currentPosition <= 0)
                totalDuration.value = utils.exoPlayer!!.duration
            if (utils.exoPlayer!!.currentPosition.toInt() >= 0)
                tonePosition.value = utils.exoPlayer!!.currentPosition.toInt()
            // When the position reaches the duration, the slider returns to 0.
            if (totalDuration.value == utils.exoPlayer!!.currentPosition)
                tonePosition.value = 0
            delay(10)
        }


    }
