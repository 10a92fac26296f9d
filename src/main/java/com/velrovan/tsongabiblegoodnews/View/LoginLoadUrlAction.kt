/*
 * When invoked, reloads the given WebView with whatever URL baseUrl currently holds.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class LoginLoadUrlAction(private val baseUrl: MutableState<String>) : (WebView) -> Unit {
    override fun invoke(it: WebView) {
        it.loadUrl(baseUrl.value)
    }
}
