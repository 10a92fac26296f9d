/*
 * Returns a handler that sets customShare.targetState to false and shares through the com.whatsapp
 * package. A null bitmap sends a plain-text ACTION_SEND holding the optional title, the
 * description, the share text and a link from Development().getShareUrl() plus the package name. A
 * bitmap goes to whatsappShare with the description.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Utils.Development

fun WhatsappShareAction(
    bitmap: Bitmap?,
    title: String?,
    description: String,
    context: Context,
    mainActivity: MainActivity
): () -> Unit = {
    customShare.targetState = false
    try {
        if (bitmap == null) {
            val shareIntent =
                Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            // With setPackage no chooser opens, so an absent package makes startActivity throw.
            shareIntent.setPackage("com.whatsapp")

            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "" +
                        (if (title.isNullOrEmpty()) "" else "$title  \n\n") + description + "\n \n" +
                        context.getString(R.string.text_share_and_copy) + " \n " + Development().getShareUrl() + "com.velrovan.tsongabiblegoodnews"
            )

            context.startActivity(shareIntent)
        } else if (bitmap != null) {
            whatsappShare(
                mainActivity,
                bitmap,
                description
            )
        } else {
            utils.ToastMessage(
                mainActivity,
                "Something Went Wrong"
            )
        }
    } catch (e: Exception) {
        // Any exception, including a missing target app, is only printed; the user sees no
        // message.
        e.printStackTrace()
    }
}
