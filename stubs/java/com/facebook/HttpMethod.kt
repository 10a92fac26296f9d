// Stand-in for the Facebook SDK's HttpMethod (outside service that can't be had here).
package com.facebook

enum class HttpMethod { GET }
