// Stand-in for Firebase's Kotlin entry object Firebase (outside service that can't be had here): the receiver of Firebase.auth.
package com.google.firebase.ktx

object Firebase
