// Stand-in for the Facebook SDK's LoginManager (outside service that can't be had here): a login never grants anything, the registered callback hears onCancel.
package com.facebook.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginManager private constructor() {

    private var callback: FacebookCallback<LoginResult>? = null

    fun setLoginBehavior(loginBehavior: LoginBehavior): LoginManager = this

    /** The answer comes later on the main thread, to the callback registered by then. */
    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) {
        Handler(Looper.getMainLooper()).post { callback?.onCancel() }
    }

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }

    fun logOut() {}

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
