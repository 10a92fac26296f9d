/*
 * Dismiss callback that closes the notification alert and resets the "onetime" preference to
 * false, just as the action path does.
 */
package com.velrovan.tsongabiblegoodnews

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.view.utils

class NotficationAlertDismiss(
    private val openState: MutableState<Boolean>,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        openState.value = false
        utils.sharedHelper.putBoolean(mainActivity, "onetime", false)
    }
}
