// Stand-in for play-services-base's ApiException (outside service that can't be had here): a failed Google call with its status code.
package com.google.android.gms.common.api

class ApiException(val statusCode: Int) : Exception("$statusCode")
