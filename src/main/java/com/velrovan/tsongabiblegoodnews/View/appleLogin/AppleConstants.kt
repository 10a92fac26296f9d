package com.velrovan.tsongabiblegoodnews.view.appleLogin

import com.velrovan.tsongabiblegoodnews.apiServices.Api

// Settings of the Apple web login: the sign-in page and the app's return address are under the
// app's server (Api.baseUrl, the one server setting).
object AppleConstants {
    val AUTHURL: String get() = Api.baseUrl + "auth/apple"
    const val CLIENT_ID = "com.velrovan.tsongabiblegoodnews"
    val REDIRECT_URI: String get() = Api.baseUrl + "user/apple_login"
    const val SCOPE = "name email"
}

// The sign-in address last built by AppleLogin.
var appleAuthURLFull = ""
