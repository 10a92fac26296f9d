// Stand-in for the Facebook SDK's FacebookException (outside service that can't be had here).
package com.facebook

class FacebookException(message: String?) : RuntimeException(message)
