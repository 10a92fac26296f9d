/*
 * Thin getters and setters over Compose MutableState holders that the login and register forms
 * pass in. Each one reads or writes .value directly, so a write through them recomposes every
 * composable that reads that holder.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

// Reads and writes of the login and register form states.

fun setLoginType(value: String) {
    // This writes the file-level plain var, not a Compose state. Changing it does not redraw
    // anything by itself; callers read the new value the next time they run.
    loginType = value
}

fun getLoginUsername(loginUsername: MutableState<String>): String = loginUsername.value

fun setLoginUsername(loginUsername: MutableState<String>, value: String) {
    loginUsername.value = value
}

fun getPassorOtpF(passorOtpF: MutableState<Int>): Int = passorOtpF.value

fun setPassorOtpF(passorOtpF: MutableState<Int>, value: Int) {
    passorOtpF.value = value
}

/**
 * This reads an Int holder in exactly the same way as getPassorOtpF, so it makes no difference to
 * the result which of the two a caller uses.
 */
fun readPassOrOtp(passOrOtpField: MutableState<Int>): Int = passOrOtpField.value

fun readOtp(otpField: MutableState<String>): String = otpField.value

/**
 * Like setRegisterConfirmPassword below, this only assigns the string to whatever holder it is
 * given.
 */
fun setCorfirmepassword(corfirmepassword: MutableState<String>, value: String) {
    corfirmepassword.value = value
}

fun registerUsername(usernameState: MutableState<String>): String = usernameState.value

fun registerEmail(emailState: MutableState<String>): String = emailState.value

fun registerPassword(passwordState: MutableState<String>): String = passwordState.value

fun registerMobileNumber(mobileNumberState: MutableState<String>): String = mobileNumberState.value

fun registerConfirmPassword(confirmPasswordState: MutableState<String>): String = confirmPasswordState.value

fun setRegisterConfirmPassword(confirmPasswordState: MutableState<String>, value: String) {
    confirmPasswordState.value = value
}

fun isPasswordVisible(passwordVisibleState: MutableState<Boolean>): Boolean = passwordVisibleState.value

fun setPasswordVisible(passwordVisibleState: MutableState<Boolean>, value: Boolean) {
    passwordVisibleState.value = value
}
