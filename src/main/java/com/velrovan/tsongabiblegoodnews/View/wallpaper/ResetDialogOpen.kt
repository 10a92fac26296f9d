/*
 * Closes a dialog by setting its shared open flag to false.
 */
package com.velrovan.tsongabiblegoodnews.view.wallpaper

import androidx.compose.runtime.MutableState

internal class ResetDialogOpen(
    private val openDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        openDialog.value = false
    }

}
