// Stand-in for the Facebook SDK's FacebookCallback (outside service that can't be had here).
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT?)
    fun onCancel()
    fun onError(error: FacebookException)
}
