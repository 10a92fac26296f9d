/*
 * Returns a handler that sets customShare.targetState to false, passes the description to
 * utils.CopyText, then shows a short copied-successfully toast once that call returns.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import android.widget.Toast

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

fun CopyTextAction(
    mainActivity: MainActivity,
    description: String,
    context: Context
): () -> Unit = {
    customShare.targetState = false
    utils.CopyText(mainActivity, description)

    Toast.makeText(
        context, mainActivity.resources.getString(
            R.string.label_copied_successfully
        ), Toast.LENGTH_SHORT
    ).show()
}
