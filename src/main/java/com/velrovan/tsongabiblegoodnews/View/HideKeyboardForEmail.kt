/*
 * Keyboard-action callback wired into EmailFieldContent that hides the software keyboard; a null
 * controller makes the call a no-op rather than a crash.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardForEmail(
    private val keyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {
    override fun invoke(
        keyboardActions: KeyboardActionScope
    ) {
        keyboardController?.hide()
    }
}
