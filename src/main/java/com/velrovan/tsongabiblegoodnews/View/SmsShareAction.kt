/*
 * Returns a handler that sets customShare.targetState to false and opens an SMS composer. The body
 * holds the optional title, the description, the share text and a link built from
 * Development().getShareUrl() followed by the app's package name.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Utils.Development

fun SmsShareAction(
    title: String?,
    description: String,
    context: Context,
    mainActivity: MainActivity
): () -> Unit = {
    customShare.targetState = false
    try {
        // An smsto: URI with no number leaves the recipient for the user to fill in within the
        // messaging app.
        val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
        sendIntent.putExtra(
            "sms_body",
            "" +
                    "" +
                    (if (title.isNullOrEmpty()) "" else "$title  \n\n") + description + "\n \n" +
                    context.getString(R.string.text_share_and_copy) + " \n " + Development().getShareUrl() + "com.velrovan.tsongabiblegoodnews"
        )
        // With no SMS app, the ActivityNotFoundException is caught and a short message is shown.
        mainActivity.startActivity(sendIntent)
    } catch (ex: ActivityNotFoundException) {
        Toast.makeText(context, "No messaging app found", Toast.LENGTH_SHORT).show()
    }
}
