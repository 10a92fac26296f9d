/*
 * Toggles the snooze drop-down, but only while snooze is on.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

fun SnoozeDropDownSync() {
            if (snoozeDoggle.value) snoozeDoggle_dropDown.value = !snoozeDoggle_dropDown.value
    }
