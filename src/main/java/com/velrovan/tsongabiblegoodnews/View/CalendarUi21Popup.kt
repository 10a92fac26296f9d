/*
 * Pop-up option used by CalendarUi21Navigate so that screens popped to the start destination keep
 * their saved state.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.PopUpToBuilder

object CalendarUi21Popup : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.saveState = true
        return
    }
}
