package com.velrovan.tsongabiblegoodnews.view

import android.content.Intent
import android.net.Uri
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

/**
 * Opens the user's mail app on a new mail whose subject says what it is about (e.g. "Report"),
 * through a chooser of mailto: handlers.
 */
fun MainActivity.initShareIntent(type: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    intent.putExtra(Intent.EXTRA_SUBJECT, type + " - " + getString(R.string.app_name))
    startActivity(Intent.createChooser(intent, type))
}
