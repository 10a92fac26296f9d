/*
 * Returns a handler that sets customShare.targetState to false, then hands a null bitmap's case to
 * ShareText. Otherwise it passes the bitmap with a composed caption to utils.shareImageBitmap.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import android.graphics.Bitmap

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

fun ImageOrTextShareAction(
    bitmap: Bitmap?,
    context: Context,
    description: String,
    mainActivity: MainActivity,
    title: String?
): () -> Unit = {
    customShare.targetState = false
    println("bitmap $bitmap")
    if (bitmap == null) {
        ShareText(context, description, mainActivity)
    } else {
        // Caption order: optional title with a blank line, description, dots, share text, store
        // link.
        val shareData = (if (title.isNullOrEmpty()) "" else "$title  \n\n").toString() + description + ".....\n \n" +
                context.getString(R.string.text_share_and_copy) +
                " https ://play.google.com/store/apps/details?id=com.velrovan.tsongabiblegoodnews"

        utils.shareImageBitmap(bitmap, shareData, mainActivity)
    }
}
