/*
 * Handles the verify action of the registration form. It passes the shared loader flag and a
 * connectivity check, then validates the name and the email. Only after that does it reset the OTP
 * state and start the email verification request.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

internal class RegisterVerifyClick(
	private val activity: MainActivity,
	private val pagerState: Ref.ObjectRef<PagerState>,
	private val scope: Ref.ObjectRef<CoroutineScope>,
	private val usernameState: MutableState<String>,
	private val emailState: MutableState<String>,
	private val otpFieldState: MutableState<String>,
	private val otpVerifiedState: MutableState<Int>,
) : Lambda<Unit>(0), Function0<Unit> {
	override fun invoke() {
		// While a request is in flight the flag is true, so repeated taps start no second request.
		if (registerOtpVertificationLoader) {
			return
		}
		if (!checkForInternet(activity)) {
			Toast.makeText(activity, "Please Check Your Internet Connection", Toast.LENGTH_SHORT)
				.show()
			return
		}
		// Only the first failing check shows its toast: an empty name is reported before a bad
		// email.
		if (usernameState.value.isNullOrEmpty()) {
			Toast.makeText(activity, "Enter Name", Toast.LENGTH_SHORT).show()
		} else if (!isValidEmail(emailState.value)) {
			Toast.makeText(activity, "Check Email", Toast.LENGTH_SHORT).show()
		} else {
			// The OTP text and verified flag (0) are cleared first, so a code from an earlier
			// attempt cannot carry over.
			otpFieldState.value = ""
			otpVerifiedState.value = 0
			// The flag is set before the call, so a tap during the request is dropped. The pager
			// and scope are read from their refs at tap time.
			registerOtpVertificationLoader = true
			registerEmailVerification(
				activity,
				emailState.value,
				pagerState.element,
				scope.element,
				1
			)
		}
	}
}
