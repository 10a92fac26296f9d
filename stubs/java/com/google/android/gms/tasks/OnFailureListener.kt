// Stand-in for play-services-tasks' OnFailureListener (outside service that can't be had here).
package com.google.android.gms.tasks

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}
