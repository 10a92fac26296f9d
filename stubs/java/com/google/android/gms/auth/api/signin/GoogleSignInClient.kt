// Stand-in for Google Sign-In's GoogleSignInClient (outside service that can't be had here): its sign-in screen only answers "cancelled".
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task

class GoogleSignInClient internal constructor(private val context: Context) {

    val signInIntent: Intent
        get() = Intent(context, GoogleSignInActivity::class.java)

    fun signOut(): Task<Void?> = Task.forResult(null)
}
