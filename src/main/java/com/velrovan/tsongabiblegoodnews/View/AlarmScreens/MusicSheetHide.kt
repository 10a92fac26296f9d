package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

/**
 * Closes the sheet without stopping playback or updating the toggle.
 */
private object MusicSheetHide : Function0<Unit> { override fun invoke() {musicSheetOpen = false}  }
