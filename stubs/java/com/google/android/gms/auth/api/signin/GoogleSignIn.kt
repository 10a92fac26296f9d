// Stand-in for Google Sign-In's GoogleSignIn (outside service that can't be had here): it never grants an account; a sign-in comes back cancelled.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

object GoogleSignIn {
    /** Status code of a sign-in the user cancelled. */
    private const val SIGN_IN_CANCELLED = 12501

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(activity)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount?> =
        Task.forException(ApiException(SIGN_IN_CANCELLED))
}
