/*
 * Returns a handler that sets customShare.targetState to false and then shares text or an image. A
 * null bitmap sends plain text to com.facebook.katana, while a non-null bitmap goes to
 * facebookShareShare with an empty caption and com.facebook.lite.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

fun FacebookShareAction(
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
        // setPackage limits delivery to that one package, so no chooser opens and a missing app
        // surfaces as ActivityNotFoundException below.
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
                    (if (title.isNullOrEmpty()) "" else "$title  \n\n") + description + ".....\n \n" +
                    "https ://play.google.com/store/apps/details?id=com.velrovan.tsongabiblegoodnews"
        )

        try {
            mainActivity.startActivity(shareIntent)
        } catch (ex: ActivityNotFoundException) {
            // Shown when no activity in the targeted package accepts the intent.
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
            "com.facebook.lite"
        )
    }
}
