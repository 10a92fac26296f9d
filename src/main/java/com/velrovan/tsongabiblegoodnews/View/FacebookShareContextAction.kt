/*
 * Returns a handler that sets customShare.targetState to false and then shares text or an image
 * through com.facebook.katana. A null bitmap builds a plain-text intent launched from the passed
 * context, and a non-null bitmap goes to facebookShareShare with an empty caption.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

fun FacebookShareContextAction(
    bitmap: Bitmap?,
    mainActivity: MainActivity,
    title: String?,
    description: String,
    context: Context
): () -> Unit = {
    customShare.targetState = false
    if (bitmap == null) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // Pinning the package means no chooser appears; if it is absent, startActivity throws
        // ActivityNotFoundException, which the catch turns into a toast.
        shareIntent.setPackage("com.facebook.katana")
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TITLE,
            mainActivity.resources.getString(R.string.app_name)
        )
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "" +
                    "" +
                    (if (title.isNullOrEmpty()) "" else "$title  \n\n") + description + " .....\n \n " +
                    context.getString(R.string.text_share_and_copy) +
                    "https ://play.google.com/store/apps/details?id=com.velrovan.tsongabiblegoodnews"
        )

        try {
            // Launches through context rather than mainActivity.
            context.startActivity(shareIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                context,
                mainActivity.resources.getString(
                    R.string.appNotInstall
                ),
                Toast.LENGTH_SHORT
            ).show()
        }
    } else {
        facebookShareShare(
            mainActivity,
            bitmap,
            "",
            "com.facebook.katana"
        )
    }
}
