/*
 * Closes the music sheet by clearing the shared musicSheetOpen flag.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

fun CloseMusicSheet() {
            musicSheetOpen = false
    }
