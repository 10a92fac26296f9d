/*
 * Discards the note being edited and closes the shared popup, leaving stored notes untouched.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.ui.text.input.TextFieldValue

internal object NoteResetAction : () -> Unit {
    override fun invoke() {

        note = TextFieldValue("")
        commonpopupvariable.value = utils.closeCommonPopup
    }
}
