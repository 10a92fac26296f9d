// Stand-in for Facebook Audience Network's AdError (outside service that can't be had here).
package com.facebook.ads

class AdError(val errorCode: Int, val errorMessage: String)
