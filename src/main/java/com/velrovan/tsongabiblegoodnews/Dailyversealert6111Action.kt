/*
 * Dismisses the daily-verse dialog by clearing the shared open flag and records currentDate under
 * the daily-verse key, leaving book, chapter and verse positions unchanged.
 */
package com.velrovan.tsongabiblegoodnews

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlin.jvm.internal.Ref

class Dailyversealert6111Action(
    private val open: Ref.ObjectRef<MutableState<Boolean>>,
    private val mainActivity: MainActivity,
    private val currentDate: String,
) : Function0<Unit> {
    override fun invoke() {
        open.element.value = false
        utils.sharedHelper.putString(
            mainActivity,
            utils.DAILYVERSE_KEY,
            currentDate
        )
    }
}
