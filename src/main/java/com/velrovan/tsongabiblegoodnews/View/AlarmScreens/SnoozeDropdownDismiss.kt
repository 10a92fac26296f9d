/*
 * Closes the snooze dropdown by setting its flag to false, whatever its current state.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

internal val SnoozeDropdownDismiss: () -> Unit = { snoozeDoggle_dropDown.value = false }
