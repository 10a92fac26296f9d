/*
 * Writes each edit the text field reports into the shared email state, so the next recomposition
 * shows it.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

internal class RegisterEmailChange(
	private val emailState: MutableState<String>,
) : Lambda<Unit>(1), Function1<String, Unit> {
	override operator fun invoke(it: String) {
		emailState.value = it
	}
}
