/*
 * Keyboard-action callback for the confirm-password field that hides the software keyboard when
 * the action fires; if no controller was supplied, the safe call does nothing.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardForConfirmPassword(
    private val keyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
