// Stand-in for the Facebook SDK's FacebookSdk (outside service that can't be had here).
package com.facebook

object FacebookSdk {
    @JvmStatic
    fun setIsDebugEnabled(enabled: Boolean) {}
}
