// Stand-in for the Facebook SDK's LoginResult (outside service that can't be had here): never made, as no Facebook login is granted.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult private constructor(val accessToken: AccessToken)
