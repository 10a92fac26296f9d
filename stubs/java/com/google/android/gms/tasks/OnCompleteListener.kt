// Stand-in for play-services-tasks' OnCompleteListener (outside service that can't be had here).
package com.google.android.gms.tasks

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
