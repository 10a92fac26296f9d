package com.velrovan.tsongabiblegoodnews.view

import android.content.Intent
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

// Shares a plain text (the app's store link from the menu) through the system chooser.
fun Share(mainActivity: MainActivity, link: String) {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TEXT, link)
        type = "text/plain"
    }
    mainActivity.startActivity(Intent.createChooser(sendIntent, mainActivity.resources.getString(R.string.share_the_app)))
}
