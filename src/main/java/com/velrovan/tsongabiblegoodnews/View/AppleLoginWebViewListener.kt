/*
 * A WebView callback that does nothing when invoked.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.webkit.WebView

object AppleLoginWebViewListener : (WebView) -> Unit {
    override fun invoke(it: WebView) {

    }

}
