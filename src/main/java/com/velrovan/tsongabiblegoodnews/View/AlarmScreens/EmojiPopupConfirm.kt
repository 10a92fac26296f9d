package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.runtime.MutableState

private class EmojiPopupConfirm(private val selectEmpoji: MutableState<Int>) : Function0<Unit> {
    override fun invoke() {
        // Saves the chosen index before the popup closes.
        setSelectEmojiIndex(selectEmpoji.value)
        enableEmpojiUIpopup.value = false
    }
}
