/*
 * Keeps the most recent cover, so a repeated request for the same uri is answered at once, before
 * load returns. Other requests go to Glide, which delivers a square bitmap through a CustomTarget
 * callback. A failed load yields a solid square but is not cached, so the next request for that
 * uri tries again.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.PlayerNotificationManager

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the cover of the playing song for the notification, bitmapSize pixels square. When the
 * cover can't be loaded, a plain square in bitmapColor (by the dark mode) is handed on instead.
 */
class BitmapProvider(
    private val bitmapSize: Int,
    private val bitmapColor: (Boolean) -> Int,
    private val context: Context
) {
    private var lastUri: Uri? = null
    private var lastBitmap: Bitmap? = null

    fun load(context: Context, uri: Uri, onBitmap: (Bitmap?) -> Unit) {
        if (uri == lastUri && lastBitmap != null) {
            onBitmap(lastBitmap)
            return
        }
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .override(bitmapSize, bitmapSize)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    lastUri = uri
                    lastBitmap = resource
                    onBitmap(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onBitmap(plainBitmap())
                }

                // Glide calls this when it releases the bitmap. If that was the cached one, the
                // cache is dropped and the caller gets null, so it stops holding a bitmap Glide
                // may reuse.
                override fun onLoadCleared(placeholder: Drawable?) {
                    if (lastUri == uri) {
                        lastUri = null
                        lastBitmap = null
                        onBitmap(null)
                    }
                }
            })
    }

    private fun plainBitmap(): Bitmap {
        // Night mode is read from the constructor's context, not the one passed to load. With
        // bitmapSize 144 the square is 144 by 144 in ARGB_8888, which is 82,944 bytes.
        val isDark = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        return Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888).apply {
            eraseColor(bitmapColor(isDark))
        }
    }
}
