// Stand-in for the Facebook SDK's CallbackManager (outside service that can't be had here): the handle a login callback is registered with.
package com.facebook

interface CallbackManager {
    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {}
    }
}
