/*
 * Builds a two-argument callback that stores the new text in otp_field and ignores its Boolean.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

internal fun loginScreenServerOtpChange(otp_field: MutableState<String>): Function2<String, Boolean, Unit> {
    return { value: String, _: Boolean ->
        otp_field.value = value
    }
}
