/*
 * Shows the emoji popup by setting its shared visibility flag to true.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

fun TitleSetFieldOpenEmojiPopup() {
            enableEmpojiUIpopup.value = true
    }
