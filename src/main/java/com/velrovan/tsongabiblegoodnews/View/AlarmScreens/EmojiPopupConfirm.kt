/*
 * Copies the pending choice in `selectEmpoji` into `selectEmojiIndex`, then sets
 * `enableEmpojiUIpopup` to false.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.runtime.MutableState

internal class EmojiPopupConfirm(private val selectEmpoji: MutableState<Int>) : Function0<Unit> {
    override fun invoke() {
        selectEmojiIndex = selectEmpoji.value
        enableEmpojiUIpopup.value = false
    }
}
