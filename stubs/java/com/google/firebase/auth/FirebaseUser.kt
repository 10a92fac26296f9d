// Stand-in for Firebase Auth's FirebaseUser (outside service that can't be had here): never made, as no sign-in succeeds.
package com.google.firebase.auth

import android.net.Uri

interface FirebaseUser {
    val uid: String
    val displayName: String?
    val email: String?
    val photoUrl: Uri?
}
