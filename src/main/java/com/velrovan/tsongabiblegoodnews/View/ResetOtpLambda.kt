/*
 * Click callback that sets the shared passorOtpF mode back to 0 through setPassorOtpF.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

internal class ResetOtpLambda(
    private val passorOtpF: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        setPassorOtpF(
            passorOtpF,
            0
        )
    }
}
