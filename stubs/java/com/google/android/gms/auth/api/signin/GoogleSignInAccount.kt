// Stand-in for Google Sign-In's GoogleSignInAccount (outside service that can't be had here): no account is ever granted, so none is made.
package com.google.android.gms.auth.api.signin

import android.net.Uri

class GoogleSignInAccount private constructor() {
    val id: String? = null
    val givenName: String? = null
    val familyName: String? = null
    val email: String? = null
    val photoUrl: Uri? = null
}
