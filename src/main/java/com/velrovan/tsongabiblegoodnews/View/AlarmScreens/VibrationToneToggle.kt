/*
 * Flips the shared vibration switch between on and off.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

fun VibrationToneToggle() {
            vibrationtoneDoggle.value = !vibrationtoneDoggle.value
    }
