/*
 * Feeds a WebView's loading progress into Compose state. It answers a page's file-input requests
 * by opening the system content picker through the activity.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity

class AppleLoginWebChromeClient(
    private val progressState: MutableState<Int>,
    private val mainActivity: MainActivity
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progressState.value = newProgress
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Returning true below tells WebView this client takes over the request. The stored
        // callback is therefore what must eventually receive the chosen Uris.
        utils.mFilePathCallback = filePathCallback
        var intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The picker accepts any file type and allows several files at once.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.type = "*/*"
        mainActivity.startActivityForResult(
            Intent.createChooser(intent, "File Chooser"),
            utils.KEY_UPLOAD_IMAGE
        )
        return true
    }
}
