// Stand-in for Firebase Auth's AuthResult (outside service that can't be had here): never made, as no sign-in succeeds.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}
