/*
 * Callback that hides the soft keyboard if a controller was supplied, then sets the shared
 * expanded state to true.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalComposeUiApi::class)
internal class ThemeFiveSearchExpandAction(val keyboardController: SoftwareKeyboardController?) : Function0<Unit> {
    override fun invoke() {
        keyboardController?.hide()
        expanded.value = true
    }
}
