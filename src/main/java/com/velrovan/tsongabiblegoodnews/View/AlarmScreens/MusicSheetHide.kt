/*
 * Only sets `musicSheetOpen` to false. Unlike `MusicSheetDismiss`, it leaves `alarmtoneDoggle` and
 * the player as they are.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

internal object MusicSheetHide : Function0<Unit> { override fun invoke() {musicSheetOpen = false}  }
