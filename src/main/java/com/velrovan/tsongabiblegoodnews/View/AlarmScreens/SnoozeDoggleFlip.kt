/*
 * Flips the snooze switch. Turning it off resets the snooze selection to 3.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

fun SnoozeDoggleFlip() {
            snoozeDoggle.value = !snoozeDoggle.value
            if (!snoozeDoggle.value)
                snoozetimeselect = 3
    }
