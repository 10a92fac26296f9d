/*
 * Downloads an image and installs it as the wallpaper through a one-off
 * utils.Companion.AsyncTaskCoroutine. onPreExecute replaces the placement dialog with the wait
 * spinner. doInBackground returns true only when the image was fetched, decoded and handed to
 * WallpaperManager. onPostExecute reads that Boolean, hides the spinner and picks the toast.
 */
package com.velrovan.tsongabiblegoodnews.view.wallpaper

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

// Downloads the picture at url and makes it the wallpaper of the home screen, the lock screen or
// both; circlealert shows the wait dialog meanwhile, openDialog (the choice) closes.
fun wallbitmap(
    mainActivity: MainActivity,
    url: String,
    circlealert: MutableState<Boolean>,
    homeScreen: Boolean,
    lockScreen: Boolean,
    openDialog: MutableState<Boolean>
) {
    object : utils.Companion.AsyncTaskCoroutine<Int, Boolean>() {
        override fun onPreExecute() {
            openDialog.value = false
            circlealert.value = true
        }

        override fun doInBackground(vararg params: Int?): Boolean {
            return try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                // use closes the stream even if decoding throws. decodeStream gives null for data
                // that is not an image, and that makes the method return false.
                val bitmap: Bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) } ?: return false
                // The chosen screens are ORed together. Home and lock together give FLAG_SYSTEM or
                // FLAG_LOCK, so a single setBitmap call covers both screens.
                var which = 0
                if (homeScreen) which = which or WallpaperManager.FLAG_SYSTEM
                if (lockScreen) which = which or WallpaperManager.FLAG_LOCK
                WallpaperManager.getInstance(mainActivity).setBitmap(bitmap, null, true, which)
                true
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }

        override fun onPostExecute(result: Boolean?) {
            circlealert.value = false
            // Comparing with true also counts a null result as failure.
            utils.ToastMessage(
                mainActivity,
                mainActivity.resources.getString(if (result == true) R.string.wallpaper_set else R.string.something_went_wrong)
            )
        }
    }.execute()
}
