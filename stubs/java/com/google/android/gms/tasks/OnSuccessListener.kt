// Stand-in for play-services-tasks' OnSuccessListener (outside service that can't be had here).
package com.google.android.gms.tasks

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}
