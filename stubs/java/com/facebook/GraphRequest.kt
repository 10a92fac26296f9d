// Stand-in for the Facebook SDK's GraphRequest (outside service that can't be had here): the Graph API can't be reached, the callback gets an empty response.
package com.facebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper

class GraphRequest(
    accessToken: AccessToken?,
    graphPath: String?,
    parameters: Bundle?,
    httpMethod: HttpMethod?,
    private val callback: Callback?
) {
    fun interface Callback {
        fun onCompleted(response: GraphResponse)
    }

    fun executeAsync() {
        Handler(Looper.getMainLooper()).post { callback?.onCompleted(GraphResponse(null)) }
    }
}
