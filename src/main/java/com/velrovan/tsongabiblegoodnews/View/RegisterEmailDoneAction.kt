/*
 * Hides the software keyboard when invoked as a keyboard action; with a null controller nothing
 * happens.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlin.jvm.internal.Lambda

internal class RegisterEmailDoneAction(
	private val keyboardController: SoftwareKeyboardController?,
) : Lambda<Unit>(1), Function1<KeyboardActionScope, Unit> {
	override operator fun invoke(scope: KeyboardActionScope) {
		keyboardController?.hide()
	}
}
