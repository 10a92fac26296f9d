// Stand-in for Firebase Auth's OAuthProvider (outside service that can't be had here): names the provider of a sign-in that then fails.
package com.google.firebase.auth

class OAuthProvider private constructor(val providerId: String) {

    class Builder internal constructor(private val providerId: String) {
        fun addCustomParameter(name: String, value: String): Builder = this
        fun build(): OAuthProvider = OAuthProvider(providerId)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String): Builder = Builder(providerId)
    }
}
