// Stand-in for Firebase Auth's FirebaseAuth (outside service that can't be had here): no user is ever signed in, and a sign-in fails.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task

class FirebaseAuth private constructor() {

    val currentUser: FirebaseUser? get() = null

    /** No provider sign-in is ever left pending. */
    val pendingAuthResult: Task<AuthResult>? get() = null

    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> =
        Task.forException(Exception("Sign-in with ${provider.providerId} is not available"))

    fun signOut() {}

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
