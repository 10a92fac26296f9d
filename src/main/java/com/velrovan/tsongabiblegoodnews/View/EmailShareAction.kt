/*
 * Returns a handler that sets customShare.targetState to false, then opens a chooser for an email
 * draft. The subject is the app name plus the installed version, and the body is the description,
 * a blank line, the share text and utils.appurl.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

fun EmailShareAction(
    mainActivity: MainActivity,
    context: Context,
    description: String
): () -> Unit = {
    customShare.targetState = false
    val pInfo = mainActivity.packageManager.getPackageInfo(
        context.packageName, 0
    )
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.type = "text/plain"
    intent.data = Uri.parse("mailto:")
    intent.putExtra(
        Intent.EXTRA_SUBJECT,
        context.resources.getString(R.string.app_name) + " v" + pInfo.versionName
    )
    intent.putExtra(
        Intent.EXTRA_TEXT, description + "\n\n" + context.getString(
            R.string.text_share_and_copy
        ) + utils.appurl
    )
    mainActivity.startActivity(
        Intent.createChooser(
            intent,
            "Send email..."
        )
    )
}
