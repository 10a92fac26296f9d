/*
 * When invoked, calls setLoginType with "1" and then sets userRegisterOpen to true.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

class LoginOpenRegisterAction(private val userRegisterOpen: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setLoginType("1")
        userRegisterOpen.value = true
    }
}
