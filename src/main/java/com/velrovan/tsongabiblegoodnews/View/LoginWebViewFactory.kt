/*
 * Creates a full-size WebView that loads the URL held in baseUrl at creation time. It uses a
 * default WebViewClient and a chrome client whose progress hook is empty.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class LoginWebViewFactory(private val baseUrl:MutableState<String>) : (Context) -> WebView {
    override fun invoke(ctx: Context): WebView {
        val webView:WebView =WebView(ctx).also {
            it.layoutParams =ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.webViewClient =WebViewClient()
            // Progress updates are ignored, and JavaScript is left at its default setting.
            it.webChromeClient =object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {

                }
            }
            // The URL is read once here, so later changes to baseUrl do not reload this view by
            // themselves.
            it.loadUrl(baseUrl.value)
        }
        // Detach from any previous parent before handing the view over
        if (webView.parent !=null ){
            (webView.parent as ViewGroup).removeView(webView)
        }
        return webView
    }
}
