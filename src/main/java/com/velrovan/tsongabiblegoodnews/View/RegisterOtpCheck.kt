/*
 * Checks the code typed into the OTP field against otpvalue when invoked. An exact string match
 * sets the verification state to 1; any other text, including an empty one, shows a short error
 * toast and leaves the state as it was.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.MainActivity

import kotlin.jvm.internal.Lambda

internal class RegisterOtpCheck(
	private val activity: MainActivity,
	private val otpFieldState: MutableState<String>,
	private val otpVerifiedState: MutableState<Int>,
) : Lambda<Unit>(0), Function0<Unit> {
	override fun invoke() {
		if (otpvalue == otpFieldState.value) {
			otpVerifiedState.value = 1
		} else {
			Toast.makeText(activity, "Sorry Something Went Wrong", Toast.LENGTH_SHORT).show()
		}
	}
}
