/*
 * Downloads an editor background on the IO dispatcher from a LaunchedEffect keyed on the url. A
 * new url cancels a running download and starts another. Results go to the shared cache, and on
 * success to circleAlert.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Downloads the editor background at url into circleAlert and the verseEditorBitmap cache;
// loadingDialog shows meanwhile. A failed download tells so.
@Composable
fun UrlToBitmapConvert(mainActivity: MainActivity, url: String, circleAlert: MutableState<Bitmap?>, loadingDialog: MutableState<Boolean>) {
    // Runs again only when url changes, not on every recomposition.
    LaunchedEffect(url) {
        loadingDialog.value = true
        // The network read and decoding happen off the main thread; any exception ends as a null
        // bitmap.
        val bitmap = withContext(Dispatchers.IO) {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                // decodeStream returns null for data it cannot decode, which takes the same path
                // as a failed download.
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // The loader closes on success and on failure alike.
        loadingDialog.value = false
        if (bitmap != null) {
            // The cache key is the parsed url, so another lookup by the same address finds this
            // bitmap.
            verseEditorBitmap[Uri.parse(url)] = bitmap
            imageLoadHandler = true
            circleAlert.value = bitmap
        } else {
            utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.something_went_wrong))
        }
    }
}
