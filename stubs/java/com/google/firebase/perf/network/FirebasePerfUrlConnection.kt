// Stand-in for Firebase Performance's FirebasePerfUrlConnection (outside service that can't be had here): the connection is handed on unchanged, nothing is measured.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
