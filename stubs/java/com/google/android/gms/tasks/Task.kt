// Stand-in for play-services-tasks' Task (outside service that can't be had here): an already finished result or failure; listeners run on the main thread.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

class Task<TResult> private constructor(private val value: TResult?, val exception: Exception?) {

    val isSuccessful: Boolean get() = exception == null

    @Suppress("UNCHECKED_CAST")
    val result: TResult
        get() {
            if (exception != null) throw RuntimeException(exception)
            return value as TResult
        }

    /** Throws the failure itself when it is of [type], as the sign-in result handlers expect. */
    fun <X : Throwable> getResult(type: Class<X>): TResult {
        if (exception != null && type.isInstance(exception)) throw type.cast(exception)!!
        return result
    }

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        post { listener.onComplete(this) }
        return this
    }

    fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult> {
        if (isSuccessful) post { listener.onSuccess(result) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> {
        exception?.let { e -> post { listener.onFailure(e) } }
        return this
    }

    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    companion object {
        fun <T> forResult(value: T): Task<T> = Task(value, null)
        fun <T> forException(exception: Exception): Task<T> = Task(null, exception)
    }
}
