// Stand-in for Google Sign-In's sign-in screen (outside service that can't be had here): it returns RESULT_CANCELED at once.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.os.Bundle

class GoogleSignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
