/*
 * Takes a two-argument change callback of text and a Boolean, and writes the text into the OTP
 * field state.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

internal class RegisterOtpChange(private val otpFieldState: MutableState<String>) :
	Lambda<Unit>(2), Function2<String, Boolean, Unit> {
	override operator fun invoke(value: String, valid: Boolean) {
		otpFieldState.value = value
	}
}
