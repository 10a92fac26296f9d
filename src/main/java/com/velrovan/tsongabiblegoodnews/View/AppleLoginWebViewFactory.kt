/*
 * Builds the WebView for the Apple login page: full-size, with JavaScript on and default
 * navigation. Its chrome client pushes progress into progressState and handles file uploads.
 * Loading starts as soon as the view is created.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity

class AppleLoginWebViewFactory(
    private val url: String, private val progressState: MutableState<Int>,
    private val mainActivity: MainActivity
) : (Context) -> WebView {
    override fun invoke(ctx: Context): WebView {
        val webView: WebView =WebView(ctx).also {
            it.layoutParams =ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.settings.javaScriptEnabled = true
            it.webViewClient =WebViewClient()
            // This is a static, process-wide switch, so it turns off remote debugging for every
            // WebView in the app, not just this one.
            WebView.setWebContentsDebuggingEnabled(false)
            it.webChromeClient =AppleLoginWebChromeClient(progressState, mainActivity)
            it.loadUrl(url)
        }
        // Detach from any previous parent before handing the view over
        if (webView.parent !=null ){
            (webView.parent as ViewGroup).removeView(webView)
        }
        return webView
    }
}
