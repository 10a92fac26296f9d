/*
 * Hides the software keyboard when RegisterNameTextField's search action fires, and a null
 * controller makes it a no-op.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class UsernameKeyboardHideAction(
    private val keyboardController: SoftwareKeyboardController?,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
