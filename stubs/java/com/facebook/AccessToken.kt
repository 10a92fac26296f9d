// Stand-in for the Facebook SDK's AccessToken (outside service that can't be had here): never made, as no Facebook login is granted.
package com.facebook

class AccessToken private constructor(val userId: String)
